/*
 * Checks an Order carrying new header data for a stored order. id and the same shipping and total
 * rules as a new order apply, while createdon, orderItems and client must be empty.
 */
package org.miritix.example.angular.validation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.Order;
import org.miritix.validation.IValidator;

@Component
@Scope("prototype")
public class OrderUpdateValidator extends HandyValidator<Order> {

    @Autowired
    public OrderUpdateValidator(IValidator validator) {
        super(validator);
    }

    @Override
    public void validate(Object state) {
        required("id", getTarget().getId());
        missing("createdon", getTarget().getCreatedOn());
        required("shipAddress", getTarget().getShipAddress());
        length(5, 256, Errors.LENGTH_WRONG);
        required("shipCity", getTarget().getShipCity());
        length(2, 256, Errors.LENGTH_WRONG);
        required("shipCountry", getTarget().getShipCountry());
        length(2, 256, Errors.LENGTH_WRONG);
        required("shipZip", getTarget().getShipZip());
        // shipZip must be exactly 5 characters long: 5 passes, 4 or 6 fail.
        length(5, 5, Errors.LENGTH_WRONG);
        required("total", getTarget().getTotal());
        greaterThan(0f, Errors.GREATER_ZERO);
        // With orderItems and client required to be empty, only id, the shipping fields and total
        // can pass through this check.
        missing("orderItems", getTarget().getOrderItems());
        missing("client", getTarget().getClient());
    }
}
