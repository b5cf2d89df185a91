/*
 * Serves the client pages and a JSON API for clients. GET handlers return view names for the index
 * and create pages, while getall and save pass straight through to the injected IClientService.
 * The controller keeps no state beyond that service, so each request makes one service call or
 * none.
 */
package org.miritix.example.angular.controllers;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.miritix.example.angular.domain.Client;
import org.miritix.example.angular.service.IClientService;

@Controller
@RequestMapping({"/client","/"})
public class ClientController extends ControllerBase {
    private IClientService clientService;

    @Autowired
    public ClientController(IClientService clientService) {
        this.clientService = clientService;
    }

    @RequestMapping(value = {"/","/index"}, method = RequestMethod.GET)
    public String index() {
        return "client/index";
    }

    @RequestMapping(value = "/create", method = RequestMethod.GET)
    public String create() { return "client/create"; }

    @ResponseBody
    @RequestMapping(value = "/getall", method = RequestMethod.GET)
    public List<Client> getAll(){
        return clientService.getAll();
    }

    @ResponseBody
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public void save(@RequestBody Client item) { clientService.save(item); }
}
