/*
 * Marks a ten-character string that Long.parseLong rejects, and keeps the NumberFormatException as
 * its cause; the validator maps this type to its NotNumeric message.
 */
package at.mimetor.tools.validations.exceptions;

public class SozialversicherungsnummerValidationNotNumericException extends SozialversicherungsnummerValidationException {

	private static final long serialVersionUID = -9076105703180225989L;

	public SozialversicherungsnummerValidationNotNumericException() {
		super();
	}

	public SozialversicherungsnummerValidationNotNumericException(Throwable t) {
		super(t);
	}

}
