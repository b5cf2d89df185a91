/*
 * Exercises the library's form parser, JSON parser, mapper and validator as beans of the root
 * Spring context, using the example and angular domain classes. Each test builds records from
 * request parameters or JSON text. It then checks which properties were assigned, marked wrong,
 * copied, merged or reported as failures. The helpers turn single-quoted JSON into an Order, copy
 * an order's items into an indexable list, and flatten failures into "field message" strings so
 * whole results compare in order.
 */
package org.miritix;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.miritix.example.domain.Client;
import org.miritix.example.domain.Order;
import org.miritix.example.domain.OrderItem;
import org.miritix.validation.Failure;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidator;
import org.miritix.validation.ValidationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

/**
 * The library's rules, through the example and angular domains and validators of the root context.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/applicationContext.xml")
public class LibraryTest {

    @Autowired IFormParser formParser;
    @Autowired IJsonParser jsonParser;
    @Autowired IMapper mapper;
    @Autowired IValidator validator;

    /**
     * Single quotes become double quotes so the JSON can be written inside Java strings, which
     * means values in this text cannot contain apostrophes.
     */
    private Order json(String text) throws Exception {
        return jsonParser.parse(new ObjectMapper().readTree(text.replace('\'', '"')), Order.class);
    }

    /**
     * The copy gives index access over the items; their order follows the collection's iterator.
     */
    private static List<OrderItem> items(Order order) {
        return new ArrayList<OrderItem>(order.getOrderItems());
    }

    /**
     * Each failure becomes one "field message" string, so a whole result compares as one ordered
     * list.
     */
    private static List<String> fields(List<Failure> failures) {
        List<String> names = new ArrayList<String>();
        for (Failure failure : failures) {
            names.add(failure.getField() + " " + failure.getMessage());
        }
        return names;
    }

    @Test
    public void formParserNestsIndexesAndMarksWrongAndEmptyValues() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("client.id", "4");
        request.addParameter("shipZip", "");
        request.addParameter("total", "abc");
        request.addParameter("orderItems[0].price", "2.5");
        request.addParameter("orderItems[2].count", "3");
        Order order = formParser.parse(request, Order.class);

        assertEquals(Integer.valueOf(4), order.getClient().getId());
        // An empty parameter counts as assigned with a null value, unlike shipCity, which was
        // never sent.
        assertTrue(order.isAssigned("shipZip", null));
        assertNull(order.getShipZip());
        // A value that cannot be parsed as a number throws nothing; the property is marked wrong
        // instead.
        assertTrue(order.isWrong("total"));
        assertFalse(order.isAssigned("shipCity", null));
        assertEquals(2.5f, items(order).get(0).getPrice(), 0);
        // Indexes 0 and 2 were sent with no index 1, and the item for index 2 ends up second.
        assertEquals(Integer.valueOf(3), items(order).get(1).getCount());
    }

    @Test
    public void jsonParserAssignsPresentKeysNestsAndMarksWrongValues() throws Exception {
        // An explicit JSON null counts as assigned, the string '7' is accepted for an integer id,
        // and 'x' marks total as wrong.
        Order order = json("{'id':null,'client':{'id':'7'},'total':'x','orderItems':[{'id':1,'price':2},{'count':''}]}");

        assertTrue(order.isAssigned("id", null));
        assertFalse(order.isAssigned("shipCity", null));
        assertEquals(Integer.valueOf(7), order.getClient().getId());
        assertTrue(order.isWrong("total"));
        assertTrue(order.getOrderItems() instanceof ListAndSet);
        assertEquals(2f, items(order).get(0).getPrice(), 0);
        assertTrue(items(order).get(1).isAssigned("count", null));
        assertNull(items(order).get(1).getCount());
    }

    @Test
    public void outKeepsPropertiesUpToTheLevelAndNestedOnesAtTheirs() throws Exception {
        Order order = json("{'id':1,'total':5,'client':{'id':2,'name':'a'},'orderItems':[{'id':3,'count':1}]}");
        // Gives the client a set that points back to the order, forming a cycle that the output
        // levels must cut.
        order.getClient().setOrders(new java.util.HashSet<Order>(Arrays.asList(order)));
        // map sets each item's back-reference to its order, as the next assertion checks.
        mapper.map(order, Order.class);
        assertSame(order, items(order).get(0).getOrder());

        // At level 30 only plain properties are copied, so client and items are null in the copy.
        Order list = mapper.out(order, Order.class, (byte) 30);
        assertEquals(5f, list.getTotal(), 0);
        assertNull(list.getClient());
        assertNull(list.getOrderItems());

        // Level 50 copies the client and the items, but the nested records keep only their own
        // properties, so client.orders and item.order are dropped and the cycle is broken.
        Order full = mapper.out(order, Order.class, (byte) 50);
        assertNotSame(order, full);
        assertEquals("a", full.getClient().getName());
        assertNull(full.getClient().getOrders());
        assertEquals(Integer.valueOf(1), items(full).get(0).getCount());
        assertNull(items(full).get(0).getOrder());
    }

    @Test
    public void mapToCopiesAssignedPropertiesAndMergesCollections() throws Exception {
        Order stored = json("{'id':1,'shipCity':'Oslo','total':5,'orderItems':[{'id':1,'count':1},{'id':2,'count':2}]}");
        Order source = json("{'id':1,'total':null,'orderItems':[{'id':1,'count':9},{'count':4}]}");
        // Properties absent from the source stay, like shipCity, while an explicit null
        // overwrites, like total. Item 1 is matched by id and updated to count 9. The item without
        // an id is added. Item 2, missing from the source, is removed, which leaves two items.
        mapper.mapTo(source, stored, Order.class);

        assertEquals("Oslo", stored.getShipCity());
        assertNull(stored.getTotal());
        List<OrderItem> merged = items(stored);
        assertEquals(2, merged.size());
        assertEquals(Integer.valueOf(1), merged.get(0).getId());
        assertEquals(Integer.valueOf(9), merged.get(0).getCount());
        assertEquals(Integer.valueOf(4), merged.get(1).getCount());
        // The added item gets its back-reference set to the target order.
        assertSame(stored, merged.get(1).getOrder());
    }

    @Test
    public void checksReportEveryFailureOnceAndStopSkipsTheRestOfAField() throws Exception {
        Client client = jsonParser.parse(new ObjectMapper().readTree("{\"name\":\"x\"}"), Client.class);
        // Both failures for name are reported, in rule order.
        assertEquals(Arrays.asList("name is wrong length", "name must be valid email"),
                fields(validator.validate(client, Client.class, Groups.SAVE.class, null)));

        Order order = json("{'shipAddress':'Main street','shipCity':'Oslo','shipCountry':'NO','shipZip':'12345','total':'x','client':{'id':1},'orderItems':[]}");
        // total fails both its number rule and its empty rule, and an empty item list fails the
        // count rule.
        assertEquals(Arrays.asList("total must be valid number", "total cannot be empty", "orderItems is wrong count"),
                fields(validator.validate(order, Order.class, Groups.SAVE.class, null)));

        org.miritix.example.angular.domain.Order angular = new org.miritix.example.angular.domain.Order();
        angular.setOrderItems(new ListAndSet<org.miritix.example.angular.domain.OrderItem>());
        // 501 items make the count rule on orderItems fail.
        for (int i = 0; i < 501; i++) {
            angular.getOrderItems().add(new org.miritix.example.angular.domain.OrderItem());
        }
        List<String> failures = fields(validator.validate(angular, angular.getClass(), Groups.SAVE.class, null));
        assertTrue(failures.contains("shipAddress cannot be empty"));
        // The order-level count and client failures are the last two entries, after the failures
        // for the items and shipping fields.
        assertEquals("orderItems is wrong count", failures.get(failures.size() - 2));
        assertEquals("client cannot be empty", failures.get(failures.size() - 1));
    }

    @Test
    public void nestedListNamesItemFailuresByIndexAndGroup() throws Exception {
        Order order = json("{'id':1,'orderItems':[{'id':5,'productId':1,'count':1,'price':1},{'productId':1,'count':0,'price':'x'}]}");
        // Item failures are named by position, e.g. the second item's price becomes
        // orderItems[1].price; the first item passes.
        assertEquals(Arrays.asList("orderItems[1].count must be greater than zero",
                "orderItems[1].price must be valid number", "orderItems[1].price cannot be empty"),
                fields(validator.validate(order, Order.class, Groups.UPDATE_A.class, null)));

        // Marking the first item's id as wrong by hand makes it fail too, and its failure comes
        // before the second item's.
        order.getOrderItems().iterator().next().addWrongField("id");
        assertEquals(Arrays.asList("orderItems[0].id must be valid number", "orderItems[1].count must be greater than zero"),
                fields(validator.validate(order, Order.class, Groups.UPDATE_A.class, null)).subList(0, 2));
    }

    @Test
    public void assertValidThrowsEveryFailure() throws Exception {
        try {
            validator.assertValid(json("{'id':1,'client':{'id':1}}"), Order.class, Groups.UPDATE.class);
            fail();
        } catch (ValidationException ex) {
            // A nearly empty order yields eleven failures in the UPDATE group, and the last one
            // says client must be empty for an update.
            assertEquals(11, ex.getFailures().size());
            assertEquals("client must be empty", fields(ex.getFailures()).get(10));
            // The fail response carries the exception's own failure list instance.
            assertSame(ex.getFailures(), ex.buildFailResponse().getFailures());
        }
        // A complete shipping record with no client and no items passes, so no exception is
        // thrown.
        validator.assertValid(json("{'id':1,'shipAddress':'Main street','shipCity':'Oslo','shipCountry':'NO','shipZip':'12345','total':3}"),
                Order.class, Groups.UPDATE.class);
    }
}
