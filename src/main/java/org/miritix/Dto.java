package org.miritix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter as a record's property. value is the property's level: IMapper.out keeps it when
 * value is at most the level asked for. nested is the level used for the record or the elements
 * inside it (by default the level asked for); nestedType is the element class of a collection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Dto {

    byte value();

    byte nested() default -1;

    Class<?> nestedType() default Object.class;

}
