package at.mimetor.tools.validations.annotations;

import at.mimetor.tools.validations.impl.SozialversicherungsnummerValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Marks a String that must be a valid Sozialversicherungsnummer; null and empty values pass.
 */
@Documented
@Constraint(validatedBy = SozialversicherungsnummerValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Sozialversicherungsnummer {

	/**
	 * While this default is kept, date, length and digit failures report their own messages.
	 */
	String message() default "{at.mimetor.validation.constraints.Sozialversicherungsnummer.message}";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
