/*
 * Checks an Order before a save, one field at a time in a fixed order. The id and createdOn fields
 * are only named via missingField. The four ship fields go through required plus length bounds,
 * total goes through requiredNumber and greaterThan zero, orderItems goes through a size check and
 * a nested per-item check, and client goes through required.
 */
package org.miritix.example.straight.validation;

import org.miritix.example.validation.MyExtendedValidator;
import org.miritix.validation.Groups;
import org.miritix.example.domain.Order;
import org.miritix.example.domain.OrderItem;

public class OrderSaveValidator extends MyExtendedValidator<Order> {
    @Override
    public void validate() {
        missingField("id");
        missingField("createdOn");

        field("shipAddress", getTarget().getShipAddress());
        required();
        length(5, 256, Errors.LENGTH_WRONG);
        field("shipCity", getTarget().getShipCity());
        required();
        length(2, 256, Errors.LENGTH_WRONG);
        field("shipCountry", getTarget().getShipCountry());
        required();
        length(2, 256, Errors.LENGTH_WRONG);
        field("shipZip", getTarget().getShipZip());
        required();
        // Passing 5 as both bounds pins shipZip to a single length, whereas the other ship fields
        // take a range.
        length(5, 5, Errors.LENGTH_WRONG);
        field("total", getTarget().getTotal());
        requiredNumber();
        greaterThan(0f, Errors.GREATER_ZERO);
        field("orderItems", getTarget().getOrderItems());
        size(1, 500, Errors.WRONG_COUNT);
        // Each item is checked under the SAVE group.
        nestedList(Groups.SAVE.class, OrderItem.class);
        field("client", getTarget().getClient());
        required();
    }
}
