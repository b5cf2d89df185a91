package org.miritix.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the validator that checks a record class in one group.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ValidateWith {

    @SuppressWarnings("rawtypes")
    Class<? extends TypeConstraintValidatorBase> type();

    Class<?> group();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface List {
        ValidateWith[] value();
    }

}
