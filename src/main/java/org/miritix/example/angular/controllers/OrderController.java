/*
 * Serves the order pages and a JSON API for orders. The GET page handlers only return view names
 * under order/. Each data handler forwards to one IOrderService method: three reads (by client, by
 * id, and full by id) and three POST writes (save, update, updateitems). Request bodies are read
 * as JSON into Order, and void handlers marked @ResponseBody send an empty body.
 */
package org.miritix.example.angular.controllers;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.miritix.example.angular.domain.Order;
import org.miritix.example.angular.service.IOrderService;

@Controller
@RequestMapping("/order")
public class OrderController extends ControllerBase {
    private IOrderService orderService;

    @Autowired
    public OrderController(IOrderService orderService) {
        this.orderService = orderService;
    }

    @RequestMapping(value = {"/","/index"}, method = RequestMethod.GET)
    public String index() {
        return "order/index";
    }

    @RequestMapping(value = "/create", method = RequestMethod.GET)
    public String create() { return "order/create"; }

    @RequestMapping(value = "/edit", method = RequestMethod.GET)
    public String edit() { return "order/edit"; }

    @RequestMapping(value = "/edititems", method = RequestMethod.GET)
    public String editItems() { return "order/editItems"; }

    @RequestMapping(value = "/view", method = RequestMethod.GET)
    public String view() { return "order/view"; }

    @ResponseBody
    @RequestMapping(value = "/getbyclient", method = RequestMethod.GET)
    public List<Order> getByClient(int clientId) {
        return orderService.getByClient(clientId);
    }

    /**
     * get and getFull load the same order by id and differ only in the level the service passes to
     * its mapper.
     */
    @ResponseBody
    @RequestMapping(value = "/get", method = RequestMethod.GET)
    public Order get(int id) { return orderService.get(id); }

    @ResponseBody
    @RequestMapping(value = "/getfull", method = RequestMethod.GET)
    public Order getFull(int id) { return orderService.getFull(id); }

    @ResponseBody
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public void save(@RequestBody Order item) { orderService.save(item); }

    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @ResponseBody
    public void update(@RequestBody Order item) { orderService.update(item); }

    @RequestMapping(value = "/updateitems", method = RequestMethod.POST)
    @ResponseBody
    public void updateItems(@RequestBody Order item) { orderService.updateItems(item); }
}
