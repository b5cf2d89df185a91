/*
 * The angular order record. Its @Dto levels decide what each copy holds: 10 for the id, 30 for the
 * date, shipping fields and total, 40 for the client and 50 for the items. Validators are attached
 * per group for save, update and item update. Equality and hash code both follow the id.
 */
package org.miritix.example.angular.domain;

import java.util.Date;
import java.util.Set;

import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.miritix.Dto;
import org.miritix.Dtobase;
import org.miritix.ListAndSet;
import org.miritix.example.angular.validation.OrderSaveValidator;
import org.miritix.example.angular.validation.OrderUpdateItemsValidator;
import org.miritix.example.angular.validation.OrderUpdateValidator;
import org.miritix.validation.Groups;
import org.miritix.validation.ValidateWith;

@ValidateWith.List({
    @ValidateWith(type = OrderSaveValidator.class, group = Groups.SAVE.class),
    @ValidateWith(type = OrderUpdateValidator.class, group = Groups.UPDATE.class),
    @ValidateWith(type = OrderUpdateItemsValidator.class, group = Groups.UPDATE_A.class)
})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Order extends Dtobase {
    private Integer id;
    private Date createdOn;
    private Client client;
    private String shipCountry;
    private String shipCity;
    private String shipZip;
    private String shipAddress;
    private Float total;
    private Set<OrderItem> orderItems;

    @Dto(10)
    public Integer getId() { return id; }
    public void setId(Integer value) { id = value; }

    @Dto(30)
    public Date getCreatedOn() { return createdOn; }
    public void setCreatedOn(Date value) { createdOn = value; }

    // The client is kept at level 40 and up and copied at nested level 20. out(order, Order.class,
    // 40) gives a client with only id and name.
    @Dto(value = 40, nested = 20)
    public Client getClient() { return client; }
    public void setClient(Client value) { client = value; }

    @Dto(30)
    public String getShipCountry() { return shipCountry; }
    public void setShipCountry(String value) { shipCountry = value; }

    @Dto(30)
    public String getShipCity() { return shipCity; }
    public void setShipCity(String value) { shipCity = value; }

    @Dto(30)
    public String getShipZip() { return shipZip; }
    public void setShipZip(String value) { shipZip = value; }

    @Dto(30)
    public String getShipAddress() { return shipAddress; }
    public void setShipAddress(String value) { shipAddress = value; }

    @Dto(30)
    public Float getTotal() { return total; }
    public void setTotal(Float value) { total = value; }

    // Items appear only at level 50, and each one is cut at 30: id, productId, count and price,
    // without its order (50). nestedType marks this as a collection of records. Without it
    // PropertyMeta classifies it as a custom collection, and Mapper.out passes the set through
    // uncut.
    @Dto(value = 50, nested = 30, nestedType = OrderItem.class)
    public Set<OrderItem> getOrderItems() { return orderItems; }
    // Items keep the order they came in, so failures like orderItems[0].price name the right one.
    @JsonDeserialize(as = ListAndSet.class)
    public void setOrderItems(Set<OrderItem> value) { orderItems = value; }

    @Override
    public boolean equals(Object obj) {
        return Util.areSame(id, ((Order) obj).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0. That agrees with equals, since null-id orders equal nothing.
        return id == null ? 0 : id.hashCode();
    }
}
