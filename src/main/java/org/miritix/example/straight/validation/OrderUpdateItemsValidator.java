/*
 * Checks an Order whose item list is being changed. The id is read and passed to requiredNumber.
 * The createdOn, ship, total and client fields are only named via missingField. The orderItems
 * list gets the same 1 to 500 size bounds as on save.
 */
package org.miritix.example.straight.validation;

import org.miritix.example.validation.MyExtendedValidator;
import org.miritix.validation.Groups;
import org.miritix.example.domain.Order;
import org.miritix.example.domain.OrderItem;

public class OrderUpdateItemsValidator extends MyExtendedValidator<Order> {
    @Override
    public void validate() {
        field("id", getTarget().getId());
        requiredNumber();

        missingField("createdOn");
        missingField("shipAddress");
        missingField("shipCity");
        missingField("shipCountry");
        missingField("shipZip");
        missingField("total");
        field("orderItems", getTarget().getOrderItems());
        size(1, 500, Errors.WRONG_COUNT);
        // Passes Groups.MERGE where the save check passes Groups.SAVE, so items here are checked
        // under a different group.
        nestedList(Groups.MERGE.class, OrderItem.class);
        missingField("client");
    }
}
