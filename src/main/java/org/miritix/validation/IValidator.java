package org.miritix.validation;

import java.util.List;

import javax.servlet.ServletRequest;

public interface IValidator {

    /**
     * Runs the validators that type's @ValidateWith names for group.
     *
     * @throws ValidationException holding every failure, when there is one
     */
    void assertValid(Object item, Class<?> type, Class<?> group);

    /**
     * The failures of the validators that type's @ValidateWith names for group.
     */
    List<Failure> validate(Object item, Class<?> type, Class<?> group, Object state);

    /**
     * Puts the failures on the request, as the map "failures" from field name to message, for a
     * redisplayed form.
     */
    void publishFailures(List<Failure> failures, ServletRequest request);

}
