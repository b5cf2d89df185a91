/*
 * Adds shorthand rules over TypeConstraintValidatorBase. Each helper selects a field by name and
 * value and applies base-class checks to it, and later calls with no field argument act on that
 * last selected field.
 */
package org.miritix.example.angular.validation;

import org.miritix.Dtobase;
import org.miritix.validation.IValidator;
import org.miritix.validation.TypeConstraintValidatorBase;

public abstract class HandyValidator<T extends Dtobase> extends TypeConstraintValidatorBase<T> {

    protected HandyValidator(IValidator validator) {
        super(validator);
    }

    public void required(String field, Object value) {
        field(field, value);
        mustBeAssigned(Errors.CANNOT_BE_EMPTY);
        validFormat(Errors.WRONG_FORMAT);
        notNull(Errors.CANNOT_BE_EMPTY);
        stop();
    }

    public void email(String msg) {
        // Only lowercase letters, digits, underscore and hyphen match, and the address must end in
        // a dot followed by 2 to 4 letters.
        regexpr("^[_a-z0-9-]+(\\.[_a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9-]+)*(\\.[a-z]{2,4})$", msg);
    }

    public void missing (String field, Object value) {
        field(field, value);
        notAssigned(Errors.MUST_BE_EMPTY);
    }

    public void validFormatOrNull (String field, Object value) {
        field(field, value);
        validFormat(Errors.WRONG_FORMAT);
    }
}
