/*
 * Checks a new OrderItem: id and order absent, count and price present, numeric and above zero,
 * and a numeric product id.
 */
package org.miritix.example.straight.validation;

import org.miritix.example.validation.MyExtendedValidator;
import org.miritix.example.domain.OrderItem;

public class OrderItemSaveValidator extends MyExtendedValidator<OrderItem> {
    @Override
    public void validate() {
        // An item being saved must carry neither an id nor its order.
        missingField("id");
        field("count", getTarget().getCount());
        // requiredNumber stops this field on failure, so a missing or unparsable count gets one
        // message and skips greaterThan.
        requiredNumber();
        greaterThan(0, Errors.GREATER_ZERO);
        field("price", getTarget().getPrice());
        requiredNumber();
        greaterThan(0f, Errors.GREATER_ZERO);
        field("productId", getTarget().getProductId());
        requiredNumber();
        missingField("order");
    }
}
