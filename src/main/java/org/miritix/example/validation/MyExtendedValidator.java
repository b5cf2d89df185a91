package org.miritix.example.validation;

import org.miritix.Dtobase;
import org.miritix.validation.IValidator;
import org.miritix.validation.TypeConstraintValidatorBase;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The older validator style: plain classes without a constructor of their own, whose checks apply to
 * the field chosen last. The IValidator that nestedList needs comes through setValidator when the
 * program's validator creates them in the Spring context. Serves the straight validators too.
 */
public abstract class MyExtendedValidator<T extends Dtobase> extends TypeConstraintValidatorBase<T> {

    protected MyExtendedValidator() {
        super(null);
    }

    @Autowired
    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public abstract void validate();

    @Override
    public void validate(Object state) {
        validate();
    }

    /**
     * Fails when the parser recorded the field as assigned.
     */
    public void missingField(String name) {
        field(name, null);
        notAssigned(Errors.MUST_BE_EMPTY);
    }

    public void required() {
        mustBeAssigned(Errors.MUST_BE_ASSIGNED);
        notNull(Errors.CANNOT_BE_EMPTY);
        stop();
    }

    public void requiredNumber() {
        mustBeAssigned(Errors.MUST_BE_ASSIGNED);
        validFormat(Errors.INVALID_NUMBER);
        notNull(Errors.CANNOT_BE_EMPTY);
        stop();
    }

    public void validNumberOrNull() {
        validFormat(Errors.INVALID_NUMBER);
    }

    public void email(String message) {
        regexpr("^[_a-z0-9-]+(\\.[_a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9-]+)*(\\.[a-z]{2,4})$", message);
    }

    public void nestedList(Class<?> group, Class<?> itemType) {
        nestedList(itemType, group, null);
    }

}
