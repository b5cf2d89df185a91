/*
 * The angular order item record, a child of Order. Its order back-reference is set by
 * connectToParent when Mapper.map or merge walks an order's items. Equality and hash follow the
 * id, and validators are attached for save and merge.
 */
package org.miritix.example.angular.domain;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.miritix.Dto;
import org.miritix.Dtobase;
import org.miritix.IChild;
import org.miritix.example.angular.validation.OrderItemMergeValidator;
import org.miritix.example.angular.validation.OrderItemSaveValidator;
import org.miritix.validation.Groups;
import org.miritix.validation.ValidateWith;

@ValidateWith.List({
    @ValidateWith(type = OrderItemSaveValidator.class, group = Groups.SAVE.class),
    @ValidateWith(type = OrderItemMergeValidator.class, group = Groups.MERGE.class)
})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class OrderItem extends Dtobase implements IChild {
    private Integer id;
    private Integer productId;
    private Integer count;
    private Float price;
    private Order order;

    @Dto(10)
    public Integer getId() { return id; }
    public void setId(Integer value) { id = value; }

    @Dto(20)
    public Integer getProductId() { return productId; }
    public void setProductId(Integer value) { productId = value; }

    @Dto(30)
    public Integer getCount() { return count; }
    public void setCount(Integer value) { count = value; }

    @Dto(30)
    public Float getPrice() { return price; }
    public void setPrice(Float value) { price = value; }

    // Level 50, but Order copies its items at nested 30, so an item copied inside an order never
    // carries this back-reference.
    @Dto(50)
    public Order getOrder() { return order; }
    public void setOrder(Order value) { order = value; }

    @Override
    public boolean equals(Object obj) {
        // Equal only by a non-null id. merge therefore treats an item sent without an id as new
        // and adds it.
        return Util.areSame(id, ((OrderItem) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public void connectToParent(Object parent) {
        // A parent that is not an Order is ignored and leaves the order unchanged.
        if (parent instanceof Order) {
            setOrder((Order) parent);
        }
    }
}
