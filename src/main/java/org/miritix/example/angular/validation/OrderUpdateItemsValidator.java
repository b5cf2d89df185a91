/*
 * Checks an Order that carries only its id and a new item list: createdon, the shipping fields,
 * total and client must be empty, and orderItems must hold 1 to 500 entries.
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
public class OrderUpdateItemsValidator extends HandyValidator<Order> {

    @Autowired
    public OrderUpdateItemsValidator(IValidator validator) {
        super(validator);
    }

    @Override
    public void validate(Object state) {
        // id must be present; the update paths in OrderService load the stored order by this id.
        required("id", getTarget().getId());
        missing("createdon", getTarget().getCreatedOn());
        missing("shipAddress", getTarget().getShipAddress());
        missing("shipCity", getTarget().getShipCity());
        missing("shipCountry", getTarget().getShipCountry());
        missing("shipZip", getTarget().getShipZip());
        missing("total", getTarget().getTotal());
        required("orderItems", getTarget().getOrderItems());
        size(1, 500, Errors.WRONG_COUNT);
        // Items are checked against the MERGE group, not SAVE as in OrderSaveValidator.
        nestedList(OrderItem.class, Groups.MERGE.class, null);
        missing("client", getTarget().getClient());
    }
}
