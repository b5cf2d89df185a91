package org.miritix;

import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads a property's value from text: strings as they are, dates as milliseconds or yyyy-MM-dd,
 * anything else through its static valueOf(String) (numbers, booleans, enums).
 */
public class ValueParser {

    /**
     * @throws IllegalArgumentException when the text is not a value of the type
     */
    public Object parseTextValue(Class<?> type, String text) {
        if (type == String.class) {
            return text;
        }
        if (Date.class.isAssignableFrom(type)) {
            return parseDate(text.trim());
        }
        try {
            return type.getMethod("valueOf", String.class).invoke(null, text.trim());
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("not a " + type.getSimpleName() + ": " + text, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot read a " + type.getName() + " from text", e);
        }
    }

    private Date parseDate(String text) {
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + text, e);
        }
    }

}
