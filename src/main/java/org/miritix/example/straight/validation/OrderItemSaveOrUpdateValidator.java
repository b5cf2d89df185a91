/*
 * Checks one OrderItem. Only id goes to validNumberOrNull rather than requiredNumber. Count, price
 * and productId are read from the target and must pass requiredNumber, and order is passed to
 * missingField by name only.
 */
package org.miritix.example.straight.validation;

import org.miritix.example.validation.MyExtendedValidator;
import org.miritix.example.domain.OrderItem;

public class OrderItemSaveOrUpdateValidator extends MyExtendedValidator<OrderItem> {
    @Override
    public void validate() {
        field("id", getTarget().getId());
        validNumberOrNull();
        field("count", getTarget().getCount());
        requiredNumber();
        // The int literal 0 here and the float literal 0f used for price pick greaterThan
        // overloads by the argument's type.
        greaterThan(0, Errors.GREATER_ZERO);
        field("price", getTarget().getPrice());
        requiredNumber();
        greaterThan(0f, Errors.GREATER_ZERO);
        field("productId", getTarget().getProductId());
        requiredNumber();
        missingField("order");
    }
}
