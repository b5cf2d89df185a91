package org.miritix.validation;

/**
 * The validation groups a record is checked in; each @ValidateWith names one.
 */
public class Groups {

    public interface SAVE {}

    public interface UPDATE {}

    public interface UPDATE_A {}

    public interface MERGE {}

}
