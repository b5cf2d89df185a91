/*
 * Checks a new Order before it is saved: id and createdon must be empty, while every shipping
 * field, total, the item list and client must be present, with length bounds on the texts.
 */
package org.miritix.example.angular.validation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.Order;
import org.miritix.example.angular.domain.OrderItem;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidator;

@Component
@Scope("prototype")
public class OrderSaveValidator extends HandyValidator<Order> {

    @Autowired
    public OrderSaveValidator(IValidator validator) {
        super(validator);
    }

    @Override
    public void validate(Object state) {
        missing("id", getTarget().getId());
        missing("createdon", getTarget().getCreatedOn());
        required("shipAddress", getTarget().getShipAddress());
        length(5, 256, Errors.LENGTH_WRONG);
        required("shipCity", getTarget().getShipCity());
        length(2, 256, Errors.LENGTH_WRONG);
        required("shipCountry", getTarget().getShipCountry());
        length(2, 256, Errors.LENGTH_WRONG);
        required("shipZip", getTarget().getShipZip());
        // shipZip must be exactly 5 characters long, so 5 passes but 4 or 6 fail.
        length(5, 5, Errors.LENGTH_WRONG);
        required("total", getTarget().getTotal());
        greaterThan(0f, Errors.GREATER_ZERO);
        required("orderItems", getTarget().getOrderItems());
        size(1, 500, Errors.WRONG_COUNT);
        stop();
        // Each OrderItem in orderItems is checked against the SAVE group with null as state, after
        // the list itself has passed the 1 to 500 size bound.
        nestedList(OrderItem.class, Groups.SAVE.class, null);
        required("client", getTarget().getClient());
    }
}
