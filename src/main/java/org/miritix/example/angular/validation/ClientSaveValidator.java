/*
 * Checks a Client before it is first stored: id and orders must be empty, and name must be
 * present.
 */
package org.miritix.example.angular.validation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.Client;
import org.miritix.validation.IValidator;

@Component
@Scope("prototype")
public class ClientSaveValidator extends HandyValidator<Client> {

    @Autowired
    public ClientSaveValidator(IValidator validator) {
        super(validator);
    }

    @Override
    public void validate(Object state) {
        missing("id", getTarget().getId());
        required("name", getTarget().getName());
        // length and email take no field argument, so they apply to name, the field that required
        // last selected.
        length(2,256, Errors.LENGTH_WRONG);
        email(Errors.EMAIL);
        missing("orders", getTarget().getOrders());
    }
}
