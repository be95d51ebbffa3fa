/*
 * Checks and holds ten-digit numbers laid out as a three-digit Laufnummer, one check digit and a
 * ddMMyy date. The constructor runs validate, so every instance wraps a string that passed all
 * checks. validate runs the length, numeric, Laufnummer, checksum and date checks in that order
 * and stops at the first failure with a matching exception. isValid turns that into a boolean, and
 * the instance getters derive the check digit and a grouped display form from the stored string.
 */
package at.mimetor.tools.validations.impl;

import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationIllegalDateException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationIllegalLengthException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationNotNumericException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Sozialversicherungsnummer {

	/**
	 * Set only after validate succeeds, so it always holds a number that passed; equals, hashCode
	 * and toString use this field alone.
	 */
	private final String svnr;

	public Sozialversicherungsnummer(String vsnr) throws SozialversicherungsnummerValidationException {
		validate(vsnr);
		this.svnr = vsnr;
	}

	/**
	 * Weights for the nine digits left once the check digit at index 3 is removed; see the worked
	 * example at isValidChecksum.
	 */
	private static final int[] FAKTORENREIHE = {3, 7, 9, 5, 8, 4, 2, 1, 6};
	private static final int LENGTH = 10;
	private static final int MODULO = 11;
	private static final String MONTH_FINGIERT1 = "13";
	private static final String MONTH_FINGIERT2 = "14";
	private static final String MONTH_FINGIERT3 = "15";

	/**
	 * Order matters: length comes first so the fixed substring indexes in later checks stay in
	 * range, and numeric comes before the parseInt calls so they get only digits or a leading
	 * sign. A null argument fails at svnr.length() with NullPointerException.
	 */
	public static void validate(final String svnr) throws SozialversicherungsnummerValidationException {
		isValidLength(svnr);
		isNumeric(svnr);
		isValidLaufnummer(svnr);
		isValidChecksum(svnr);
		isValidDate(svnr);
	}

	public static boolean isValid(final String svnr) {
		try {
			validate(svnr);
		} catch (SozialversicherungsnummerValidationException e) {
			return false;
		}
		return true;
	}

	private static void isValidDate(final String svnr) throws SozialversicherungsnummerValidationIllegalDateException {
		try {
			getGeburtsdatum(svnr);
		} catch (ParseException e) {
			throw new SozialversicherungsnummerValidationIllegalDateException(e);
		}
	}

	private static void isValidLength(final String svnr) throws SozialversicherungsnummerValidationIllegalLengthException {
		if (svnr.length() != LENGTH) {
			throw new SozialversicherungsnummerValidationIllegalLengthException();
		}
	}

	private static void isNumeric(final String svnr) throws SozialversicherungsnummerValidationNotNumericException {
		try {
			Long.parseLong(svnr); // Länge, wurde bereits vorher überprüft...
		} catch (NumberFormatException e) {
			throw new SozialversicherungsnummerValidationNotNumericException(e);
		}
	}

	/**
	 * Long.parseLong also accepts a leading + or -, which lands in these three characters and
	 * parses to a value below 100, so signed input is rejected here, as are Laufnummern 000 to
	 * 099.
	 */
	private static void isValidLaufnummer(final String svnr) throws SozialversicherungsnummerValidationException {
		String laufnummer = svnr.substring(0, 3);
		int laufnummerInt = Integer.parseInt(laufnummer);
		if (laufnummerInt < 100) {
			throw new SozialversicherungsnummerValidationException();
		}
	}

	/**
	 * Example 1237010180: the digits 1,2,3,0,1,0,1,8,0 times the weights give 3+14+27+0+8+0+2+8+0
	 * = 62, and 62 % 11 = 7 matches check digit 7. A remainder of 10 can never equal a single
	 * digit, so such sums always fail.
	 */
	private static void isValidChecksum(final String svnr) throws SozialversicherungsnummerValidationException {
		int sum = factorizeAndSum(svnr);
		int rest = sum % MODULO;

		// rest ist 0 - 10
		// prüfziffer 4. stelle ist 0 - 9
		if (rest != getPruefziffer(svnr)) {
			throw new SozialversicherungsnummerValidationException();
		}
	}

	private static int factorizeAndSum(final String svnr) {

		int sum = 0;

		String svnrOhnePruefziffer = svnr.substring(0, 3) + svnr.substring(4);
		// jede Ziffer mit dem Faktor an gleicher Position der FAKTORENREIHE multiplizieren
		for (int i = 0; i < svnrOhnePruefziffer.length(); i++) { // svnrOhnePruefziffer.length() = 9
			sum = sum + Integer.parseInt(svnrOhnePruefziffer.substring(i, i + 1)) * FAKTORENREIHE[i];
		}
		return sum;
	}

	/**
	 * Parses the last six characters as ddMMyy; months 13 to 15 are first replaced by 12 so
	 * non-lenient parsing accepts them, e.g. 311380 is checked as 311280. Non-lenient mode rejects
	 * dates such as 310480 instead of rolling them over into May.
	 */
	private static Date getGeburtsdatum(String svnr) throws ParseException {
		String birthDate = svnr.substring(4);
		String month = birthDate.substring(2, 4);
		if (MONTH_FINGIERT1.equalsIgnoreCase(month) || MONTH_FINGIERT2.equalsIgnoreCase(month) || MONTH_FINGIERT3.equalsIgnoreCase(month)) {
			// fingierte Monate werden für die Datumsprüfung als Dezember behandelt
			birthDate = birthDate.substring(0, 2) + "12" + birthDate.substring(4);
		}
		SimpleDateFormat format = new SimpleDateFormat("ddMMyy");
		format.setLenient(false);
		return format.parse(birthDate);
	}

	/**
	 * The check digit is the fourth character; the instance getter reads it from the stored,
	 * already validated string.
	 */
	private static int getPruefziffer(final String svnr) {
		return Integer.parseInt(svnr.substring(3, 4));
	}

	public final int getPruefziffer() {
		return getPruefziffer(this.svnr);
	}

	/**
	 * Splits the number into blocks of 4, 2, 2 and 2 characters: 1237010180 becomes "1237 01 01
	 * 80".
	 */
	private String groupSvnr(String vsnr) {
		String blank = " ";
		StringBuffer sb = new StringBuffer();
		sb.append(vsnr.substring(0, 4));
		sb.append(blank);
		sb.append(vsnr.substring(4, 6));
		sb.append(blank);
		sb.append(vsnr.substring(6, 8));
		sb.append(blank);
		sb.append(vsnr.substring(8));
		return sb.toString();
	}

	public final String getGruppierteSozialversicherungsnummer() {
		return groupSvnr(this.svnr);
	}

	@Override
	public final String toString() {
		return this.svnr;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((svnr == null) ? 0 : svnr.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Sozialversicherungsnummer))
			return false;
		Sozialversicherungsnummer other = (Sozialversicherungsnummer) obj;
		if (svnr == null) {
			if (other.svnr != null)
				return false;
		} else if (!svnr.equals(other.svnr))
			return false;
		return true;
	}

}
