/*
 * Base checked exception for numbers rejected by Sozialversicherungsnummer.validate; its more
 * specific failure types extend it, so one catch handles them all.
 */
package at.mimetor.tools.validations.exceptions;

public class SozialversicherungsnummerValidationException extends Exception {

	private static final long serialVersionUID = 8533188163639591108L;

	public SozialversicherungsnummerValidationException() {
		super();
	}

	public SozialversicherungsnummerValidationException(Throwable t) {
		super(t);
	}

}
