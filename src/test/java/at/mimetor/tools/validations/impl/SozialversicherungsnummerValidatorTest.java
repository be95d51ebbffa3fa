/*
 * Runs the @Sozialversicherungsnummer annotation through the default Bean Validation provider and
 * compares the reported messages. Null and the empty string both pass. With no message attribute,
 * length, non-digit and date failures each get their own text, and only a wrong check digit keeps
 * the general STANDARD text. When the field sets its own message, that text is reported for every
 * failure instead.
 */
package at.mimetor.tools.validations.impl;

import static org.junit.Assert.assertEquals;

import at.mimetor.tools.validations.annotations.Sozialversicherungsnummer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.Test;

/**
 * Job 3 through a real Bean Validation provider (Hibernate Validator).
 */
public class SozialversicherungsnummerValidatorTest {

	/**
	 * Expected default message, which only a wrong check digit produces in these tests.
	 */
	private static final String STANDARD = "ist keine g\u00fcltige Sozialversicherungsnummer";

	static class Bean {
		@Sozialversicherungsnummer
		String standard;

		@Sozialversicherungsnummer(message = "eigene Meldung")
		String eigene;
	}

	private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

	private List<String> meldungen(String feld, String wert) {
		List<String> meldungen = new ArrayList<>();
		// validateValue checks the value against the named field's constraints without creating a
		// Bean instance.
		for (ConstraintViolation<Bean> violation : validator.validateValue(Bean.class, feld, wert)) {
			meldungen.add(violation.getMessage());
		}
		return meldungen;
	}

	private void assertMeldungen(String feld, String wert, String... erwartet) {
		// The list comparison makes both order and count matter, so an empty erwartet asserts that
		// there are no violations at all.
		assertEquals(wert, Arrays.asList(erwartet), meldungen(feld, wert));
	}

	@Test
	public void leerUndGueltigBestehen() {
		assertMeldungen("standard", null);
		assertMeldungen("standard", "");
		assertMeldungen("standard", "1237010180");
	}

	@Test
	public void standardMeldungWirdJeFehlerErsetzt() {
		// "123" has three characters, so the length message replaces the default.
		assertMeldungen("standard", "123", "muss genau 10 Zeichen lang sein");
		assertMeldungen("standard", "12a7010180", "darf nur Ziffern enthalten");
		assertMeldungen("standard", "1232310280", "enth\u00e4lt kein existierendes Geburtsdatum");
		assertMeldungen("standard", "1237010181", STANDARD);
	}

	@Test
	public void eigeneMeldungStehtAllein() {
		assertMeldungen("eigene", "123", "eigene Meldung");
		assertMeldungen("eigene", "1237010181", "eigene Meldung");
	}
}
