package org.miritix.validation;

/**
 * One failed check: the field's name (nested ones like orderItems[0].price) and its message.
 */
public class Failure {

    private final String field;
    private final String message;

    public Failure(String field, String message) {
        this.field = field;
        this.message = message;
    }

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }

}
