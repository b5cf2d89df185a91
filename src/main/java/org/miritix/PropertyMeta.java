package org.miritix;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * One @Dto property of a record class: its getter, its setter and how parsers and the mapper
 * treat its value.
 */
public class PropertyMeta {

    /**
     * Value: text-like values (strings, numbers, dates...); Class: a nested record; CustomType:
     * any other object; Collection: a collection of records; CustomTypeCollection: a collection of
     * anything else.
     */
    public enum ClassType { Value, Class, CustomType, Collection, CustomTypeCollection }

    private static final ValueParser PARSER = new ValueParser();

    private final String name;
    private final Method getter;
    private final Method setter;
    private final Dto dto;
    private final Class<?> nestedType;
    private final ClassType classType;

    public PropertyMeta(Class<?> type, Method getter, Dto dto) {
        String getterName = getter.getName();
        String suffix = getterName.substring(getterName.startsWith("is") ? 2 : 3);
        this.name = Introspector.decapitalize(suffix);
        this.getter = getter;
        this.setter = findSetter(type, "set" + suffix, getter.getReturnType());
        this.dto = dto;
        this.nestedType = dto.nestedType() == Object.class ? null : dto.nestedType();
        this.classType = classify(getter.getReturnType(), nestedType);
    }

    private static Method findSetter(Class<?> type, String setterName, Class<?> valueType) {
        try {
            return type.getMethod(setterName, valueType);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static ClassType classify(Class<?> type, Class<?> nestedType) {
        if (java.util.Collection.class.isAssignableFrom(type)) {
            return nestedType != null && Dtobase.class.isAssignableFrom(nestedType) ? ClassType.Collection : ClassType.CustomTypeCollection;
        }
        if (Dtobase.class.isAssignableFrom(type)) {
            return ClassType.Class;
        }
        boolean value = type.isPrimitive() || type.isEnum() || type == String.class || type == Boolean.class
                || Number.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type);
        return value ? ClassType.Value : ClassType.CustomType;
    }

    public String getName() {
        return name;
    }

    public Class<?> getPropertyClass() {
        return getter.getReturnType();
    }

    public ClassType getPropertyClassType() {
        return classType;
    }

    public Class<?> getNestedType() {
        return nestedType;
    }

    public byte getLevel() {
        return dto.value();
    }

    /**
     * The level that nested records are cut at when the owner is cut at level.
     */
    public byte getNestedLevel(byte level) {
        return dto.nested() < 0 ? level : dto.nested();
    }

    /**
     * A property is read from input and written only when it has a setter.
     */
    public boolean isValid() {
        return setter != null;
    }

    public Object read(Object item) {
        try {
            return getter.invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot read " + name, e);
        }
    }

    public void write(Object item, Object value) {
        try {
            setter.invoke(item, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot write " + name, e);
        }
    }

    public ValueParser getParser() {
        return PARSER;
    }

}
