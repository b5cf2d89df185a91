/*
 * Carries the failures of one validation as an unchecked exception and wraps them, with the fixed
 * message, into a FailResponse.
 */
package org.miritix.validation;

import java.util.List;

/**
 * Thrown by IValidator.assertValid with every failure of the record.
 */
public class ValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final List<Failure> failures;

    public ValidationException(List<Failure> failures) {
        super("validation failed");
        this.failures = failures;
    }

    public List<Failure> getFailures() {
        return failures;
    }

    public FailResponse buildFailResponse() {
        // getMessage() here is always "validation failed", as set by the constructor.
        return new FailResponse(getMessage(), failures);
    }

}
