package at.mimetor.tools.validations.exceptions;

/**
 * Diese Exception wird geworfen, wenn die Länge einer Sozialversicherungsnummer nicht genau
 * 10-stellig ist.
 */
public class SozialversicherungsnummerValidationIllegalLengthException extends SozialversicherungsnummerValidationException {
    private static final long serialVersionUID = 3740918376810473520L;

    /**
     * Standard-Constructor.
     * 
     */
    public SozialversicherungsnummerValidationIllegalLengthException() {
        // No cause constructor: the length check raises it from a plain comparison, not from a
        // caught exception.
        super();
    }
}
