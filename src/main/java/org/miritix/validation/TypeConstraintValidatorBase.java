package org.miritix.validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.miritix.Dtobase;

/**
 * Checks one record. field chooses the field that the following checks test; a check that fails
 * adds its message for that field once. After stop, a field that failed skips its remaining checks.
 */
public abstract class TypeConstraintValidatorBase<T extends Dtobase> {

    protected IValidator validator;

    private T target;
    private List<Failure> failures;
    private String fieldName;
    private Object value;
    private List<String> fieldMessages = new ArrayList<String>();
    private boolean stopped;

    protected TypeConstraintValidatorBase(IValidator validator) {
        this.validator = validator;
    }

    public abstract void validate(Object state);

    /**
     * Runs validate on target and returns its failures.
     */
    public List<Failure> collectFailures(T target, Object state) {
        this.target = target;
        this.failures = new ArrayList<Failure>();
        validate(state);
        return failures;
    }

    public T getTarget() {
        return target;
    }

    public void field(String name, Object value) {
        this.fieldName = name;
        this.value = value;
        this.fieldMessages = new ArrayList<String>();
        this.stopped = false;
    }

    public void mustBeAssigned(String message) {
        check(target.isAssigned(fieldName, value), message);
    }

    public void notAssigned(String message) {
        check(!target.isAssigned(fieldName, value), message);
    }

    public void notNull(String message) {
        check(value != null, message);
    }

    /**
     * Fails when the field's text did not parse.
     */
    public void validFormat(String message) {
        check(!target.isWrong(fieldName), message);
    }

    public void regexpr(String pattern, String message) {
        check(value == null || Pattern.matches(pattern, value.toString()), message);
    }

    public void length(int min, int max, String message) {
        check(value == null || between(value.toString().length(), min, max), message);
    }

    public void greaterThan(Number limit, String message) {
        check(value == null || ((Number) value).doubleValue() > limit.doubleValue(), message);
    }

    /**
     * A missing collection counts as empty.
     */
    public void size(int min, int max, String message) {
        check(between(value == null ? 0 : ((Collection<?>) value).size(), min, max), message);
    }

    public void stop() {
        stopped = !fieldMessages.isEmpty();
    }

    /**
     * Validates each element of the field's collection in group; their failures are named like
     * orderItems[0].price.
     */
    public void nestedList(Class<?> itemType, Class<?> group, Object state) {
        if (stopped || value == null) {
            return;
        }
        int index = 0;
        for (Object item : (Collection<?>) value) {
            for (Failure failure : validator.validate(item, itemType, group, state)) {
                failures.add(new Failure(fieldName + "[" + index + "]." + failure.getField(), failure.getMessage()));
            }
            index++;
        }
    }

    private static boolean between(int number, int min, int max) {
        return number >= min && number <= max;
    }

    private void check(boolean valid, String message) {
        if (!stopped && !valid && !fieldMessages.contains(message)) {
            fieldMessages.add(message);
            failures.add(new Failure(fieldName, message));
        }
    }

}
