/*
 * Serves the client pages and a JSON API for clients. Two GET handlers return view names, getall
 * returns the service's client list as the response body, and save turns a posted JSON tree into a
 * Client with the inherited parser and hands it to the service. An exception from any handler
 * falls through to the inherited handleError, which answers with status 400.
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
import org.miritix.example.domain.Client;
import org.miritix.example.service.IClientService;
import org.miritix.validation.IValidator;

@Controller
@RequestMapping({"/client", "/"})
public class ClientController extends ControllerBase {

	private IClientService clientService;

	@Autowired
	public ClientController(IJsonParser jsonParser, IValidator validator, IClientService clientService) {
		super(jsonParser);
		this.clientService = clientService;
	}
	
	@RequestMapping(value={"/","/index"}, method=RequestMethod.GET)
	public String index() {
		return "client/index";
	}
	
	@RequestMapping(value="/create", method=RequestMethod.GET)
	public String create() {
		return "client/create";
	}
	
	@ResponseBody
	@RequestMapping(value="/getall", method=RequestMethod.GET)
	public List<Client> getAll() {
		return clientService.getAll();
	}
	
	@ResponseBody
	@RequestMapping(value="/save", method=RequestMethod.POST)
	public void save(@RequestBody JsonNode data) {
		Client item = jsonParser.parse(data, Client.class);
		clientService.save(item);
	}

}
