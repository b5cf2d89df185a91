/*
 * Validation message texts; the length and size messages match the 3 to 20 character and 1 to 9
 * count bounds that the validators pass with them.
 */
package org.cynetec.validation;

public class Errors {
    public static final String REQUIRED = "is required";
    public static final String MUST_BE_EMPTY = "must be empty";
    public static final String WRONG_FORMAT = "must be valid format";
    public static final String LENGTH_3_AND_20 = "must be between 3 and 20 characters";
    public static final String WRONG_SIZE = "must be between 1 and 9";
    public static final String GREATER_THAN_ZERO = "must be greater than 0";
    public static final String MUST_BE_NUMBER = "must be number";
}
