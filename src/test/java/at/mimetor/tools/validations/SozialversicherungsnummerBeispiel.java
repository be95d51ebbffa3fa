/*
 * Command-line example: for each argument it prints the boolean result of the static isValid
 * check, then puts the value into a Person and prints each violation message that the default Bean
 * Validation provider reports for that field.
 */
package at.mimetor.tools.validations;

import at.mimetor.tools.validations.annotations.Sozialversicherungsnummer;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * Example: checks each argument as a bean field marked {@code @Sozialversicherungsnummer}.
 */
public class SozialversicherungsnummerBeispiel {

	static class Person {
		@Sozialversicherungsnummer
		String svnr;
	}

	public static void main(String[] args) {
		Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
		for (String arg : args) {
			Person person = new Person();
			person.svnr = arg;
			// The fully qualified name is required because the annotation import already binds the
			// simple name Sozialversicherungsnummer in this file.
			System.out.println(arg + " " + at.mimetor.tools.validations.impl.Sozialversicherungsnummer.isValid(arg));
			for (ConstraintViolation<Person> violation : validator.validate(person)) {
				System.out.println("  " + violation.getMessage());
			}
		}
	}
}
