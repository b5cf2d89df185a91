/*
 * Checks a Client before a save. The id and orders fields are passed to missingField by name only,
 * without reading the target, while name is read from the target and passed through required, a 2
 * to 256 length check and an email check.
 */
package org.miritix.example.straight.validation;

import org.miritix.example.validation.MyExtendedValidator;
import org.miritix.example.domain.Client;

public class ClientSaveValidator extends MyExtendedValidator<Client> {
    @Override
    public void validate() {
        missingField("id");
        field("name", getTarget().getName());
        required();
        length(2, 256, Errors.LENGTH_WRONG);
        email(Errors.EMAIL);
        missingField("orders");
    }
}
