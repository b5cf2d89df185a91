package org.miritix.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * The JSON body of a refused request: a message and the failures.
 */
public class FailResponse {

    private final String message;
    private final List<Failure> failures;

    public FailResponse(String message) {
        this(message, new ArrayList<Failure>());
    }

    public FailResponse(String message, List<Failure> failures) {
        this.message = message;
        this.failures = failures;
    }

    public String getMessage() {
        return message;
    }

    public List<Failure> getFailures() {
        return failures;
    }

}
