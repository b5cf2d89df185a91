package org.miritix.example.straight.validation;

import org.miritix.example.straight.domain.Groups;
import org.miritix.example.straight.domain.Order;
import org.miritix.example.straight.domain.OrderItem;

public class OrderUpdateItemsValidator extends MyExtendedValidator<Order> {
    @Override
    public void validate() {
        field("id", getTarget().getId());
        // The order to update is identified by its required id.
        requiredNumber();

        // Apart from the id, only the item list may be sent; every other order field must be
        // absent.
        missingField("createdon");
        missingField("shipAddress");
        missingField("shipCity");
        missingField("shipCountry");
        missingField("shipZip");
        missingField("total");
        field("orderItems", getTarget().getOrderItems());
        // Between 1 and 500 items; an empty list fails.
        size(1, 500, Errors.WRONG_COUNT);
        nestedList(Groups.SAVE_OR_UPDATE.class, OrderItem.class);
        missingField("client");
    }
}
