/*
 * Checks a new OrderItem: id and order must be empty, count and price must be present and greater
 * than zero, and productId must be present.
 */
package org.miritix.example.angular.validation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.OrderItem;
import org.miritix.validation.IValidator;

@Component
@Scope("prototype")
public class OrderItemSaveValidator extends HandyValidator<OrderItem> {

    @Autowired
    public OrderItemSaveValidator(IValidator validator) {
        super(validator);
    }

    @Override
    public void validate(Object state) {
        missing("id", getTarget().getId());
        required("count", getTarget().getCount());
        // greaterThan applies to count, the field that required just selected; a count of 0 fails
        // and 1 passes.
        greaterThan(0, Errors.GREATER_ZERO);
        required("price", getTarget().getPrice());
        greaterThan(0f, Errors.GREATER_ZERO);
        required("productId", getTarget().getProductId());
        missing("order", getTarget().getOrder());
    }
}
