/*
 * Marks a number whose last six characters do not parse as a ddMMyy date, and keeps the
 * ParseException as its cause; the validator maps it to the IllegalDate message.
 */
package at.mimetor.tools.validations.exceptions;

public class SozialversicherungsnummerValidationIllegalDateException extends SozialversicherungsnummerValidationException {

	private static final long serialVersionUID = -5905308263927691490L;

	public SozialversicherungsnummerValidationIllegalDateException() {
		super();
	}

	public SozialversicherungsnummerValidationIllegalDateException(Throwable t) {
		super(t);
	}
}
