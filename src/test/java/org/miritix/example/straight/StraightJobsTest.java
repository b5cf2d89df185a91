/*
 * Drives the form example's controllers through MockMvc with form parameters, checking view names,
 * model attributes and redirects. A refused post renders the form view again, with the record in
 * the model and a field-to-message map in the request attribute failures. Helpers create a client
 * by posting the create form and reading the refreshed list. They create an order by posting the
 * full order form and reading the new id from the redirect URL.
 */
package org.miritix.example.straight;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.miritix.example.domain.Client;
import org.miritix.example.domain.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Jobs 12 to 18: the form example's pages and posts, with the parameters its forms send.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
    @ContextConfiguration("file:src/main/webapp/WEB-INF/applicationContext.xml"),
    @ContextConfiguration("file:src/main/webapp/WEB-INF/straight-servlet.xml")
})
public class StraightJobsTest {

    // Shared by all test instances so every created client name is unique within the run.
    private static int clients;

    @Autowired WebApplicationContext context;
    MockMvc mvc;

    @Before
    public void setUp() {
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    private MvcResult perform(MockHttpServletRequestBuilder request, String view) throws Exception {
        // The rendered view name is asserted first, so a post that takes the wrong branch fails
        // here.
        return mvc.perform(request).andExpect(view().name(view)).andReturn();
    }

    @SuppressWarnings("unchecked")
    private static <T> T model(MvcResult result, String name) {
        // The cast is unchecked, so the type the caller expects decides T, and a mismatch shows up
        // as a ClassCastException where the value is used.
        return (T) result.getModelAndView().getModel().get(name);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> failures(MvcResult result) {
        // The map from Validator.publishFailures: each field name mapped to its messages joined by
        // ", ".
        return (Map<String, String>) result.getRequest().getAttribute("failures");
    }

    private int newClient() throws Exception {
        String name = "form" + (++clients) + "@example.com";
        // A successful create renders the client list; the new client is taken to be last, which
        // the name check confirms.
        List<Client> items = model(perform(post("/client/create").param("name", name), "client/index"), "items");
        Client last = items.get(items.size() - 1);
        assertEquals(name, last.getName());
        return last.getId();
    }

    // zip and price let a test build a valid or a failing order: 12345 and 10 pass, while 1234 and
    // 0 fail, as job 15 shows.
    private static MockHttpServletRequestBuilder order(MockHttpServletRequestBuilder request, String zip, String price) {
        return request.param("shipAddress", "Main street 1").param("shipCity", "Oslo").param("shipCountry", "NO")
                .param("shipZip", zip).param("total", "20").param("orderItems[0].productId", "1")
                .param("orderItems[0].count", "2").param("orderItems[0].price", "5").param("orderItems[1].productId", "2")
                .param("orderItems[1].count", "1").param("orderItems[1].price", price);
    }

    private int newOrder() throws Exception {
        String clientId = String.valueOf(newClient());
        // A valid order redirects rather than rendering a view.
        String url = mvc.perform(order(post("/order/create").param("client.id", clientId), "12345", "10"))
                .andReturn().getResponse().getRedirectedUrl();
        assertTrue(url, url.startsWith("view?id="));
        // The prefix view?id= is 8 characters long, so the rest of the URL is the new order's id.
        return Integer.parseInt(url.substring(8));
    }

    @Test
    public void job12ClientList() throws Exception {
        int id = newClient();
        // The root path renders the same client list.
        List<Client> items = model(perform(get("/"), "client/index"), "items");
        assertEquals(Integer.valueOf(id), items.get(items.size() - 1).getId());
        perform(get("/client/index"), "client/index");
    }

    @Test
    public void job13NewClientOrItsFailures() throws Exception {
        perform(get("/client/create"), "client/create");
        newClient();
        MvcResult result = perform(post("/client/create").param("name", "x"), "client/create");
        // Both messages for name arrive joined in one entry, in rule order.
        assertEquals("is wrong length, must be valid email", failures(result).get("name"));
        // The refused record goes back to the form with the name as typed.
        assertEquals("x", this.<Client>model(result, "item").getName());
    }

    @Test
    public void job14OrdersOfAClient() throws Exception {
        Order order = model(perform(get("/order/view?id=" + newOrder()), "order/view"), "item");
        List<Order> items = model(perform(get("/order/index?clientId=" + order.getClient().getId()), "order/index"), "items");
        assertEquals(order.getId(), items.get(0).getId());
    }

    @Test
    public void job15NewOrderOrItsFailures() throws Exception {
        int clientId = newClient();
        MvcResult form = perform(get("/order/create?clientId=" + clientId), "order/create");
        // The new-order form starts with two item rows and offers five products.
        assertEquals(2, this.<Order>model(form, "item").getOrderItems().size());
        assertEquals(5, this.<List<?>>model(form, "products").size());
        newOrder();
        MvcResult result = perform(order(post("/order/create").param("client.id", "" + clientId), "1234", "0"), "order/create");
        assertEquals("is wrong length", failures(result).get("shipZip"));
        assertEquals("must be greater than zero", failures(result).get("orderItems[1].price"));
        // The client id comes back into the model together with the refused form.
        assertEquals(Integer.valueOf(clientId), model(result, "clientId"));
    }

    @Test
    public void job16ShippingEditedOrItsFailures() throws Exception {
        int id = newOrder();
        perform(get("/order/edit?id=" + id), "order/edit");
        // The builder is mutable, so the second perform sends all the earlier parameters plus the
        // new ones, and shipZip then holds two values.
        MockHttpServletRequestBuilder edit = post("/order/edit").param("id", "" + id).param("clientId", "1")
                .param("shipAddress", "Side road 2").param("shipCity", "Oslo").param("shipCountry", "NO").param("total", "3");
        // This edit's result is not asserted; the view that follows checks that the address
        // changed.
        mvc.perform(edit.param("shipZip", "54321"));
        assertEquals("Side road 2", this.<Order>model(perform(get("/order/view?id=" + id), "order/view"), "item").getShipAddress());
        MvcResult result = perform(edit.param("shipZip", "").param("orderItems[0].count", "1"), "order/edit");
        // An item parameter on the shipping edit gives one failure on orderItems as a whole.
        assertEquals("must be empty", failures(result).get("orderItems"));
    }

    @Test
    public void job17ItemsEditedOrTheirFailures() throws Exception {
        int id = newOrder();
        Order order = model(perform(get("/order/edititems?id=" + id), "order/editItems"), "item");
        Integer kept = order.getOrderItems().iterator().next().getId();
        // Row 0 keeps its id and is changed, row 2 is new, and the second stored item is left out
        // and removed; the rows need not be numbered without gaps.
        String url = mvc.perform(post("/order/edititems").param("id", "" + id).param("clientId", "1")
                .param("orderItems[0].id", "" + kept).param("orderItems[0].productId", "3").param("orderItems[0].count", "7")
                .param("orderItems[0].price", "1").param("orderItems[2].productId", "4").param("orderItems[2].count", "1")
                .param("orderItems[2].price", "2")).andReturn().getResponse().getRedirectedUrl();
        assertEquals("view?id=" + id, url);
        order = model(perform(get("/order/view?id=" + id), "order/view"), "item");
        // One kept item plus one added item leaves two.
        assertEquals(2, order.getOrderItems().size());
        MvcResult result = perform(post("/order/edititems").param("id", "" + id).param("clientId", "1")
                .param("orderItems[0].id", "x").param("orderItems[0].count", "1"), "order/editItems");
        assertEquals("must be valid number", failures(result).get("orderItems[0].id"));
        assertEquals("must be assigned, cannot be empty", failures(result).get("orderItems[0].price"));
    }

    @Test
    public void job18OrderWithClientAndItems() throws Exception {
        MvcResult result = perform(get("/order/view?id=" + newOrder()), "order/view");
        Order order = model(result, "item");
        assertTrue(order.getClient().getName().startsWith("form"));
        assertEquals(2, order.getOrderItems().size());
        // The view model also carries the client's id as a separate attribute.
        assertEquals(order.getClient().getId(), (Integer) model(result, "clientId"));
    }
}
