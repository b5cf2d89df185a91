/*
 * Holds the message texts that the validators in this package pass as the last argument of their
 * checks. Inside this package, an unqualified Errors resolves to this class and not to the class
 * of the same name in the other validation package.
 */
package org.miritix.example.straight.validation;

public class Errors {
    public static String MUST_BE_EMPTY = "must be empty";
    public static String CANNOT_BE_EMPTY = "cannot be empty";
    public static String LENGTH_WRONG = "is wrong length";
    public static String GREATER_ZERO = "must be greater than zero";
    public static String INVALID_NUMBER = "must be valid number";
    public static String WRONG_COUNT = "is wrong count";
    public static String MUST_BE_ASSIGNED = "must be assigned";
    public static String EMAIL = "must be valid email";

}
