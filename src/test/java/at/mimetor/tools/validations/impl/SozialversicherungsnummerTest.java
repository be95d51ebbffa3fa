/*
 * Unit tests for the number class, covering three entry points: validate throws a distinct
 * exception type per failure kind, isValid answers with a boolean, and the constructor accepts
 * only valid numbers. The test data follows one layout: three digits of Laufnummer, the check
 * digit, then the birth date as day, month and year pairs, so "1232310280" encodes 31.02.80. The
 * last test checks the getters, toString and value equality of constructed objects.
 */
package at.mimetor.tools.validations.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationIllegalDateException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationIllegalLengthException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationNotNumericException;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class SozialversicherungsnummerTest {

	/**
	 * The fourth digit, 7, is the check digit that getPruefziffer returns below.
	 */
	private static final String GUELTIG = "1237010180";

	/** Asserts that validate throws exactly the given class. */
	private static void assertFehler(Class<? extends SozialversicherungsnummerValidationException> erwartet, final String svnr) {
		ThrowingRunnable validate = () -> Sozialversicherungsnummer.validate(svnr);
		// assertThrows also accepts subclasses, so comparing getClass enforces the exact type. For
		// the base-exception cases this proves that no more specific subclass was thrown. The
		// number doubles as the failure message.
		assertEquals(svnr, erwartet, assertThrows(erwartet, validate).getClass());
	}

	@Test
	public void validateWirftJeFehlerDieEigeneException() {
		assertFehler(SozialversicherungsnummerValidationIllegalLengthException.class, "123701018");
		assertFehler(SozialversicherungsnummerValidationIllegalLengthException.class, "");
		assertFehler(SozialversicherungsnummerValidationNotNumericException.class, "12a7010180");
		// Laufnummer under 100 (with a right check digit), and a wrong check digit: the base exception.
		assertFehler(SozialversicherungsnummerValidationException.class, "0998010180");
		// Differs from GUELTIG only in the check digit, 8 instead of 7.
		assertFehler(SozialversicherungsnummerValidationException.class, "1238010180");
		// Right check digit, but 31 February.
		assertFehler(SozialversicherungsnummerValidationIllegalDateException.class, "1232310280");
	}

	@Test
	public void isValidAntwortetMitTrueOderFalse() {
		assertTrue(Sozialversicherungsnummer.isValid(GUELTIG));
		// Fingierter Monat 13, read as December.
		assertTrue(Sozialversicherungsnummer.isValid("1234011380"));
		// Differs from GUELTIG only in the last year digit, so isValid reports false instead of
		// throwing.
		assertFalse(Sozialversicherungsnummer.isValid("1237010181"));
	}

	@Test
	public void nurEineGueltigeNummerWirdZumObjekt() throws SozialversicherungsnummerValidationException {
		// An invalid number can never become an object: the constructor throws the base exception
		// type or a subclass.
		assertThrows(SozialversicherungsnummerValidationException.class, () -> new Sozialversicherungsnummer("1237010181"));

		Sozialversicherungsnummer svnr = new Sozialversicherungsnummer(GUELTIG);
		assertEquals(7, svnr.getPruefziffer());
		assertEquals("1237 01 01 80", svnr.getGruppierteSozialversicherungsnummer());
		assertEquals(GUELTIG, svnr.toString());

		Sozialversicherungsnummer gleich = new Sozialversicherungsnummer(GUELTIG);
		assertEquals(svnr, gleich);
		assertEquals(svnr.hashCode(), gleich.hashCode());
		// A different valid number, "1234011380", must compare unequal.
		assertNotEquals(svnr, new Sozialversicherungsnummer("1234011380"));
	}
}
