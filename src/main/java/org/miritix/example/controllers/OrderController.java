/*
 * Serves the order pages and their JSON calls. GET handlers return view names under order/,
 * @ResponseBody handlers return service results as JSON, and POST handlers build an Order from the
 * request body with the inherited jsonParser before passing it to the service.
 */
package org.miritix.example.controllers;

import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.miritix.IJsonParser;
import org.miritix.example.domain.Order;
import org.miritix.example.service.IOrderService;

@Controller
@RequestMapping("/order")
public class OrderController extends ControllerBase {

	private IOrderService orderService;
	
	@Autowired
	public OrderController(IJsonParser jsonParser, IOrderService orderService) {
		// Hands the parser to the base class, whose jsonParser field the POST handlers use.
		super(jsonParser);
		this.orderService = orderService;
	}
	
	/**
	 * Answers /order/ and /order/index with the same view.
	 */
	@RequestMapping(value={"/","/index"}, method=RequestMethod.GET)
	public String index() {
		return "order/index";
	}
	
	@RequestMapping(value="/create", method=RequestMethod.GET)
	public String create() {
		return "order/create";
	}
	
	@RequestMapping(value="/edit", method=RequestMethod.GET)
	public String edit() {
		return "order/edit";
	}
	
	@RequestMapping(value="/edititems", method=RequestMethod.GET)
	public String editItems() {
		return "order/editItems";
	}
	
	@RequestMapping(value="/view", method=RequestMethod.GET)
	public String view() {
		return "order/view";
	}
	
	@ResponseBody
	@RequestMapping(value="/getbyclient", method=RequestMethod.GET)
	public List<Order> getByClient(int clientId) {
		return orderService.getByClient(clientId);
	}

	@ResponseBody
	@RequestMapping(value="/get", method=RequestMethod.GET)
	public Order get(int id) {
		return orderService.get(id);
	}
	
	@ResponseBody
	@RequestMapping(value="/getfull", method=RequestMethod.GET)
	public Order getFull(int id) {
		// Level 50 adds the order items to what get returns.
		return orderService.getFull(id);
	}

	@ResponseBody
	@RequestMapping(value="/save", method=RequestMethod.POST)
	public void save(@RequestBody JsonNode data) {
		// A field whose text did not parse does not throw here. It is only marked on the record,
		// so the service call still happens.
		Order item = jsonParser.parse(data, Order.class);
		orderService.save(item);
	}
	
	/**
	 * update and updateItems parse the same payload but are validated by different groups, UPDATE
	 * and UPDATE_A, each with its own validator.
	 */
	@RequestMapping(value="/update", method=RequestMethod.POST)
	@ResponseBody
	public void update(@RequestBody JsonNode data) {
		// Only keys present in the body are marked assigned, so an update payload can leave fields
		// out.
		Order item = jsonParser.parse(data, Order.class);
		orderService.update(item);
	}
	
	@RequestMapping(value="/updateitems", method=RequestMethod.POST)
	@ResponseBody
	public void updateItems(@RequestBody JsonNode data) {
		// Same parsing as update; only the service call differs.
		Order item = jsonParser.parse(data, Order.class);
		orderService.updateItems(item);
	}
	
}
