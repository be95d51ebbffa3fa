/*
 * Bean Validation validator that applies Sozialversicherungsnummer.validate to String values
 * carrying the Sozialversicherungsnummer constraint annotation. initialize records whether the
 * annotation still uses its default message. When validation fails and that default is in use,
 * isValid replaces the default violation with a more specific message template. A custom message
 * set on the annotation is therefore always reported unchanged.
 */
package at.mimetor.tools.validations.impl;

import at.mimetor.tools.validations.annotations.Sozialversicherungsnummer;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationIllegalDateException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationIllegalLengthException;
import at.mimetor.tools.validations.exceptions.SozialversicherungsnummerValidationNotNumericException;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SozialversicherungsnummerValidator implements ConstraintValidator<Sozialversicherungsnummer, String> {

  private static final Logger LOG = LoggerFactory.getLogger(SozialversicherungsnummerValidator.class);
  private boolean hasDefaultMessage;

  @Override
  public void initialize(final Sozialversicherungsnummer constraintAnnotation) {

    String message = constraintAnnotation.message();
    String defaultMessage = null;
    try {
      // Reads the default declared for message() by reflection; if that fails, defaultMessage
      // stays null, equals returns false, and specific templates are never used.
      defaultMessage = (String) Sozialversicherungsnummer.class.getMethod("message").getDefaultValue();
    } catch (NoSuchMethodException | SecurityException e) {
      LOG.error("Sozialversicherungsnummer.message() default Wert kann nicht ausgelesen werden", e);
    }
    this.hasDefaultMessage = message.equals(defaultMessage);
  }

  @Override
  public boolean isValid(final String value, final ConstraintValidatorContext context) {

    // Null and empty strings count as valid, so validate never receives a null here.
    if ((value == null) || value.isEmpty()) {
      return true;
    }
    boolean isValid = false;
    try {
      // Fully qualified because the imported Sozialversicherungsnummer is the annotation, not this
      // class.
      at.mimetor.tools.validations.impl.Sozialversicherungsnummer.validate(value);
      isValid = true;
    } catch (SozialversicherungsnummerValidationException ex) {
      String template = null;
      if (ex instanceof SozialversicherungsnummerValidationIllegalDateException) {
        template = "{at.mimetor.validation.constraints.Sozialversicherungsnummer.IllegalDate.message}";
      } else if (ex instanceof SozialversicherungsnummerValidationIllegalLengthException) {
        template = "{at.mimetor.validation.constraints.Sozialversicherungsnummer.IllegalLength.message}";
      } else if (ex instanceof SozialversicherungsnummerValidationNotNumericException) {
        template = "{at.mimetor.validation.constraints.Sozialversicherungsnummer.NotNumeric.message}";
      }

      // Failures with no specific template, such as a bad Laufnummer or checksum, keep the default
      // violation; otherwise the default is disabled so that only the specific message is
      // reported.
      if (hasDefaultMessage && (template != null)) {
        context.disableDefaultConstraintViolation();
        context.buildConstraintViolationWithTemplate(template).addConstraintViolation();
      }
    }
    return isValid;
  }
}
