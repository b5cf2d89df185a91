/*
 * Checks an Order when its own fields are updated. The id is read and must pass requiredNumber,
 * and the ship fields and total use the same bounds as the save check. The orderItems and client
 * fields are only named via missingField, so this check does not read them from the target.
 */
package org.miritix.example.validation;

import org.miritix.example.domain.Order;

public class OrderUpdateValidator extends MyExtendedValidator<Order> {
    @Override
    public void validate() {
        field("id", getTarget().getId());
        requiredNumber();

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
        length(5, 5, Errors.LENGTH_WRONG);
        field("total", getTarget().getTotal());
        requiredNumber();
        greaterThan(0f, Errors.GREATER_ZERO);
        missingField("orderItems");
        missingField("client");
    }
}
