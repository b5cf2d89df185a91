/*
 * Runs the shared JSON jobs against the example servlet's context, stacked on the root context. It
 * adds one check that order items and orders compare as equal by id.
 */
package org.miritix.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.miritix.example.domain.Order;
import org.miritix.example.domain.OrderItem;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;

@ContextHierarchy({
    @ContextConfiguration("file:src/main/webapp/WEB-INF/applicationContext.xml"),
    @ContextConfiguration("file:src/main/webapp/WEB-INF/example-servlet.xml")
})
public class ExampleJobsTest extends JsonJobsTest {

    /** Items and orders are equal by id, so a hash set such as Hibernate's holds one and finds either. */
    @Test
    public void itemsAndOrdersEqualByIdAreOneInAHashSet() {
        // The ids are set before the records go into a set, because a hash set hashes each element
        // when it is added.
        OrderItem item = new OrderItem(), sameItem = new OrderItem();
        item.setId(7);
        sameItem.setId(7);
        // The two distinct item instances collapse to one element only if both hashCode and equals
        // follow id.
        assertEquals(1, new HashSet<OrderItem>(Arrays.asList(item, sameItem)).size());
        Order order = new Order(), sameOrder = new Order();
        order.setId(7);
        sameOrder.setId(7);
        assertTrue(new HashSet<Order>(Arrays.asList(order)).contains(sameOrder));
    }
}
