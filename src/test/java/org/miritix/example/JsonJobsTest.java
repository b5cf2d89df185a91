/*
 * Defines eleven end-to-end jobs that drive one servlet's controllers through MockMvc, posting
 * JSON and reading JSON answers. Subclasses choose the servlet context through their own
 * ContextHierarchy, so the same jobs check each JSON front end. Helpers create a fresh client, and
 * an order with two items, through the same endpoints the jobs test. They then find the new ids by
 * listing. Records pile up in the shared context across tests, so each job looks up only the
 * records it created.
 */
package org.miritix.example;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Jobs 1 to 11, which the JSON example and the angular example answer alike; each subclass loads
 * one servlet's contexts as web.xml joins them.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
public abstract class JsonJobsTest {

    /**
     * Static so names stay unique across test instances, because JUnit creates a new instance for
     * every test; the class-name part of the address keeps subclasses apart.
     */
    private static int clients;

    @Autowired WebApplicationContext context;
    MockMvc mvc;

    @Before
    public void setUp() {
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    private JsonNode read(String path) throws Exception {
        // Fails the test on any status other than 200 before parsing the body as JSON.
        String body = mvc.perform(get(path)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return new ObjectMapper().readTree(body);
    }

    /** Posts the JSON (single quotes for double); answers the FailResponse's failures on a 400. */
    private String send(String path, String json, int status) throws Exception {
        // The expected status is asserted, so callers pick 200 or 400, and the raw body is
        // returned for substring checks.
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')))
                .andExpect(status().is(status)).andReturn().getResponse().getContentAsString();
    }

    private int newClient() throws Exception {
        String name = "client" + (++clients) + "@" + getClass().getSimpleName().toLowerCase() + ".com";
        send("/client/save", "{'name':'" + name + "'}", 200);
        // The save answer is not read, so the id comes from scanning the full list for this unique
        // name; if the name is missing, an AssertionError follows.
        for (JsonNode client : read("/client/getall")) {
            if (client.get("name").asText().equals(name)) {
                return client.get("id").asInt();
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static String shipping(String address) {
        // Valid shipping fields plus total 20; only the address varies, so tests can see an update
        // and provoke the length rule.
        return "'shipAddress':'" + address + "','shipCity':'Oslo','shipCountry':'NO','shipZip':'12345','total':20";
    }

    private int newOrder() throws Exception {
        int clientId = newClient();
        send("/order/save", "{'client':{'id':" + clientId + "}," + shipping("Main street 1")
                + ",'orderItems':[{'productId':1,'count':2,'price':5},{'productId':2,'count':1,'price':10}]}", 200);
        // A new client has only this one order, so the first listed order is it.
        return read("/order/getbyclient?clientId=" + clientId).get(0).get("id").asInt();
    }

    @Test
    public void job1ClientListPage() throws Exception {
        mvc.perform(get("/")).andExpect(view().name("client/index"));
        mvc.perform(get("/client/index")).andExpect(view().name("client/index"));
    }

    @Test
    public void job2NewClientPage() throws Exception {
        mvc.perform(get("/client/create")).andExpect(view().name("client/create"));
    }

    @Test
    public void job3ClientsListedWithIdAndName() throws Exception {
        int id = newClient();
        JsonNode last = null;
        for (JsonNode client : read("/client/getall")) {
            // The client list must not include each client's orders.
            assertNull(client.get("orders"));
            last = client;
        }
        // The client just created is expected last in the list.
        assertEquals(id, last.get("id").asInt());
    }

    @Test
    public void job4ClientSavedOrRefused() throws Exception {
        newClient();
        // Saving with an id and a name that is not an email is refused, and both failures come
        // back in one 400 answer.
        String fail = send("/client/save", "{'id':1,'name':'x'}", 400);
        assertTrue(fail, fail.contains("{\"field\":\"id\",\"message\":\"must be empty\"}"));
        assertTrue(fail, fail.contains("{\"field\":\"name\",\"message\":\"must be valid email\"}"));
    }

    @Test
    public void job5OrderPages() throws Exception {
        // Each pair holds the URL segment and then the view name; edititems maps to the editItems
        // view.
        String[][] pages = {{"index", "index"}, {"create", "create"}, {"edit", "edit"}, {"edititems", "editItems"}, {"view", "view"}};
        for (String[] page : pages) {
            mvc.perform(get("/order/" + page[0])).andExpect(view().name("order/" + page[1]));
        }
    }

    @Test
    public void job6OrdersOfAClientAtLevel30() throws Exception {
        int id = newOrder();
        JsonNode order = read("/order/get?id=" + id);
        // The by-client list leaves out client and items, while get adds the client (job 7) and
        // getfull also adds the items (job 8).
        JsonNode listed = read("/order/getbyclient?clientId=" + order.get("client").get("id").asInt()).get(0);
        assertEquals("Main street 1", listed.get("shipAddress").asText());
        assertNull(listed.get("client"));
        assertNull(listed.get("orderItems"));
    }

    @Test
    public void job7OrderWithClientAtLevel40() throws Exception {
        JsonNode order = read("/order/get?id=" + newOrder());
        assertTrue(order.get("client").get("name").asText().startsWith("client"));
        assertNull(order.get("orderItems"));
    }

    @Test
    public void job8OrderWithItemsAtLevel50() throws Exception {
        JsonNode order = read("/order/getfull?id=" + newOrder());
        assertNotNull(order.get("client"));
        assertEquals(2, order.get("orderItems").size());
        // Items in the full answer drop their back-reference to the order.
        assertNull(order.get("orderItems").get(0).get("order"));
    }

    @Test
    public void job9OrderSavedWithServerTimeOrRefused() throws Exception {
        // newOrder posts no createdOn, so a positive value here was set by the server.
        assertTrue(read("/order/get?id=" + newOrder()).get("createdOn").asLong() > 0);
        // The second item's price of 0 fails its rule, and the failure is named by index as
        // orderItems[1].price.
        String fail = send("/order/save", "{'client':{'id':1}," + shipping("Main street 1")
                + ",'orderItems':[{'productId':1,'count':1,'price':1},{'productId':1,'count':1,'price':0}]}", 400);
        assertTrue(fail, fail.contains("{\"field\":\"orderItems[1].price\",\"message\":\"must be greater than zero\"}"));
    }

    @Test
    public void job10ShippingUpdatedOrRefused() throws Exception {
        int id = newOrder();
        // The update sends only shipping fields, and the two stored items stay as they were.
        send("/order/update", "{'id':" + id + "," + shipping("Side road 2") + "}", 200);
        JsonNode order = read("/order/getfull?id=" + id);
        assertEquals("Side road 2", order.get("shipAddress").asText());
        assertEquals(2, order.get("orderItems").size());
        // Side is too short for shipAddress, and an update may not carry items, not even an empty
        // list.
        String fail = send("/order/update", "{'id':" + id + "," + shipping("Side") + ",'orderItems':[]}", 400);
        assertTrue(fail, fail.contains("\"shipAddress\",\"message\":\"is wrong length\""));
        assertTrue(fail, fail.contains("\"orderItems\",\"message\":\"must be empty\""));
    }

    @Test
    public void job11ItemsChangedAddedAndRemovedOrRefused() throws Exception {
        int id = newOrder();
        JsonNode items = read("/order/getfull?id=" + id).get("orderItems");
        int kept = items.get(0).get("id").asInt(), removed = items.get(1).get("id").asInt();
        // The first item is sent with its id and changed, the second is left out and removed, and
        // an item without an id is added.
        send("/order/updateitems", "{'id':" + id + ",'orderItems':[{'id':" + kept
                + ",'productId':3,'count':7,'price':1},{'productId':4,'count':1,'price':2}]}", 200);
        String after = read("/order/getfull?id=" + id).get("orderItems").toString();
        assertTrue(after, after.contains("{\"id\":" + kept + ",\"productId\":3,\"count\":7,\"price\":1.0}"));
        assertTrue(after, after.contains("\"productId\":4"));
        assertFalse(after, after.contains("\"id\":" + removed + ","));
        // An items update may not set total, and a count of 0 fails for the only item, named
        // orderItems[0].count.
        String fail = send("/order/updateitems", "{'id':" + id + ",'total':1,'orderItems':[{'productId':3,'count':0,'price':1}]}", 400);
        assertTrue(fail, fail.contains("\"total\",\"message\":\"must be empty\""));
        assertTrue(fail, fail.contains("\"orderItems[0].count\",\"message\":\"must be greater than zero\""));
    }
}
