/*
 * Spring MVC handlers that list, create, edit and view a client's orders through IOrderService and
 * render views under order/. GET handlers load data and fill the model. POST handlers parse the
 * request into an Order with the inherited formParser, call save, update or updateItems, and
 * redirect to view on success. On a ValidationException they publish the failures on the request
 * and render the same form again with the parsed item, refilling the model entries that the
 * matching GET handler supplies. Forms that edit items also get the fixed product list and a
 * TextUtil.
 */
package org.miritix.example.straight.controllers;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.miritix.IFormParser;
import org.miritix.ListAndSet;
import org.miritix.example.domain.Client;
import org.miritix.example.domain.Order;
import org.miritix.example.domain.OrderItem;
import org.miritix.example.service.IOrderService;
import org.miritix.validation.IValidator;
import org.miritix.validation.ValidationException;

@Controller
@RequestMapping("/order")
public class OrderController extends ControllerBase {

    /**
     * Set once in the constructor; Spring shares one controller across requests, so no per-request
     * state is kept in fields.
     */
    private IOrderService orderService;

    @Autowired
    public OrderController(
            IFormParser formParser,
            IValidator validator,
            IOrderService orderService
    ) {
        super(formParser, validator);
        this.orderService = orderService;
    }

    @RequestMapping(value={"/", "/index"}, method= RequestMethod.GET)
    public ModelAndView index(@RequestParam("clientId") int clientId) {
        // A missing or non-numeric clientId is rejected by Spring before this body runs, since the
        // int parameter is required.
        List<Order> items = orderService.getByClient(clientId);
        ModelAndView mv = new ModelAndView("order/index", "items", items);
        // clientId is added on its own because the list of orders may be empty and then cannot
        // supply it.
        mv.addObject("clientId", clientId);
        return mv;
    }

    @RequestMapping(value="/create", method= RequestMethod.GET)
    public ModelAndView create(@RequestParam("clientId") int clientId) {

        // Products, TextUtil and clientId must match what the error branch of the POST create
        // supplies, or the shared view changes.
        ModelAndView mv = new ModelAndView("order/create", "item", emptyOrder(clientId));
        mv.addObject("products", getProducts());
        mv.addObject("textUtil", new TextUtil());
        mv.addObject("clientId", clientId);

        return mv;
    }

    @RequestMapping(value="/create", method= RequestMethod.POST)
    public ModelAndView create(HttpServletRequest request) throws Exception {

        // On success every POST handler redirects to the view page using the id from the item
        // after the service call.
        Order item = formParser.parse(request, Order.class);

        try {
            orderService.save(item);
            // The redirect: prefix makes Spring answer with a redirect, so refreshing the page
            // repeats the GET of view, not the POST.
            return new ModelAndView("redirect:view?id=" + item.getId());
        }
        catch(ValidationException ex) {
            validator.publishFailures(ex.getFailures(), request);
            // The parsed item, not a fresh emptyOrder, is shown again, so the form keeps what the
            // user submitted.
            ModelAndView mv = new ModelAndView("order/create", "item", item);
            mv.addObject("products", getProducts());
            mv.addObject("textUtil", new TextUtil());
            // The client id comes from the parsed order, so the create form must post a client
            // field.
            mv.addObject("clientId", item.getClient().getId());
            return mv;
        }
    }


    @RequestMapping(value="/edit", method= RequestMethod.GET)
    public ModelAndView edit(@RequestParam("id") int id) {

        // getFull is the level-50 read, which per Order's levels includes the client read on the
        // next lines.
        Order item = orderService.getFull(id);
        ModelAndView mv = new ModelAndView("order/edit", "item", item);
        mv.addObject("clientId", item.getClient().getId());

        return mv;
    }

    @RequestMapping(value="/edit", method= RequestMethod.POST)
    public ModelAndView edit(HttpServletRequest request, @RequestParam("clientId") int clientId) throws Exception {

        Order item = formParser.parse(request, Order.class);

        try {
            // update is checked in the UPDATE group, which requires an id and rejects items and
            // client in the posted data.
            orderService.update(item);
            return new ModelAndView("redirect:view?id=" + item.getId());
        }
        catch(ValidationException ex) {
            validator.publishFailures(ex.getFailures(), request);
            ModelAndView mv = new ModelAndView("order/edit", "item", item);
            // Taken from the request parameter, not from item.getClient(), because an update must
            // not carry a client, so the parsed order has none to read.
            mv.addObject("clientId", clientId);
            return mv;
        }
    }


    @RequestMapping(value="/edititems", method= RequestMethod.GET)
    public ModelAndView editItems(@RequestParam("id") int id) {

        Order item = orderService.getFull(id);
        ModelAndView mv = new ModelAndView("order/editItems");
        mv.addObject("item", item);
        mv.addObject("products", getProducts());
        mv.addObject("textUtil", new TextUtil());
        mv.addObject("clientId", item.getClient().getId());

        return mv;
    }

    @RequestMapping(value="/edititems", method= RequestMethod.POST)
    public ModelAndView editItems(HttpServletRequest request, @RequestParam("clientId") int clientId) throws Exception {

        Order item = formParser.parse(request, Order.class);

        try {
            // Items go through updateItems, not update. The two forms post different data.
            orderService.updateItems(item);
            return new ModelAndView("redirect:view?id=" + item.getId());
        }
        catch(ValidationException ex) {
            validator.publishFailures(ex.getFailures(), request);
            ModelAndView mv = new ModelAndView("order/editItems", "item", item);
            mv.addObject("products", getProducts());
            mv.addObject("textUtil", new TextUtil());
            // As in edit, the client id comes from the request parameter, since
            // OrderUpdateItemsValidator requires client to be absent.
            mv.addObject("clientId", clientId);
            return mv;
        }
    }


    @RequestMapping(value="/view", method= RequestMethod.GET)
    public ModelAndView view(@RequestParam("id") int id) {

        // view is the redirect target of all three POSTs, so it reloads the order with getFull
        // instead of trusting the posted item.
        Order item = orderService.getFull(id);
        ModelAndView mv = new ModelAndView("order/view", "item", item);
        mv.addObject("clientId", item.getClient().getId());

        return mv;
    }


    /**
     * A new order starts with two blank item rows and a client holding only its id.
     */
    private Order emptyOrder(int clientId) {
        Order item = new Order();
        // The POST create's error branch later reads this id back through
        // item.getClient().getId().
        item.setClient(new Client());
        item.getClient().setId(clientId);
        item.setOrderItems(new ListAndSet<OrderItem>());
        // The SAVE checks need at least one item and validate each one, so the user must complete
        // or drop these rows.
        item.getOrderItems().add(emptyOrderItem());
        item.getOrderItems().add(emptyOrderItem());
        return item;
    }

    private OrderItem emptyOrderItem() {

        OrderItem item = new OrderItem();
        // Defaults for a blank row: count 1, price 0, no product chosen.
        item.setCount(1);
        // A price of 0 fails the item validators' greater-than-zero check, so a row left unchanged
        // comes back with an error.
        item.setPrice(0.0f);
        item.setProductId(null);

        return item;

    }

    /**
     * A fixed product list with ids 1 to 5, built fresh on each request.
     */
    private List<TextUtil.KeyAndName> getProducts() {
        TextUtil tu = new TextUtil();
        List<TextUtil.KeyAndName> products = new ArrayList<TextUtil.KeyAndName>();
        // The item validators only require productId to be a number, so an id outside 1 to 5 is
        // not rejected by them.
        products.add(tu.newPair(1, "product A"));
        products.add(tu.newPair(2, "product B"));
        products.add(tu.newPair(3, "product C"));
        products.add(tu.newPair(4, "product D"));
        products.add(tu.newPair(5, "product E"));

        return products;
    }
}
