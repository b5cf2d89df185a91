/*
 * The angular client record. id, name and orders are @Dto properties at levels 10, 20 and 50, and
 * a validator checks it on save.
 */
package org.miritix.example.angular.domain;

import java.util.Set;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.miritix.Dto;
import org.miritix.Dtobase;
import org.miritix.example.angular.validation.ClientSaveValidator;
import org.miritix.validation.Groups;
import org.miritix.validation.ValidateWith;

/**
 * The angular example's client: bound from JSON by Jackson, stored in the same table as the JSON
 * example's.
 */
@ValidateWith(type = ClientSaveValidator.class, group = Groups.SAVE.class)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Client extends Dtobase {
    private Integer id;
    private String name;
    private Set<Order> orders;

    @Dto(10)
    public Integer getId() { return id; }
    public void setId(Integer value) { id = value; }

    @Dto(20)
    public String getName() { return name; }
    public void setName(String value) { name = value; }

    /**
     * Level 50, so the orders are left out of any copy below 50, such as an order's client at
     * nested level 20.
     */
    @Dto(50)
    public Set<Order> getOrders() { return orders; }
    public void setOrders(Set<Order> value) { orders = value; }

    /**
     * Equal only when this client's id is non-null and equals the other's id. Two clients without
     * an id never match.
     */
    @Override
    public boolean equals(Object obj) {
        return Util.areSame(id, ((Client) obj).id);
    }
}
