/*
 * Serves the client list and the create form under "/client" and also at the root path. GET
 * requests render the list of all clients or a form holding an empty Client. A POST parses the
 * submitted form into a Client through the inherited form parser and saves it through the client
 * service. A validation failure shows the form again with the entered data.
 */
package org.miritix.example.straight.controllers;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.miritix.IFormParser;
import org.miritix.example.domain.Client;
import org.miritix.example.service.IClientService;
import org.miritix.validation.IValidator;
import org.miritix.validation.ValidationException;

@Controller
@RequestMapping({"/client", "/"})
public class ClientController extends ControllerBase {

    private IClientService clientService;

    @Autowired
    public ClientController(IFormParser formParser, IValidator validator, IClientService clientService) {
        super(formParser, validator);
        this.clientService = clientService;
    }

    @RequestMapping(value={"/", "/index"}, method= RequestMethod.GET)
    public ModelAndView index() {
        List<Client> items = clientService.getAll();
        return new ModelAndView("client/index", "items", items);
    }

    @RequestMapping(value="/create", method= RequestMethod.GET)
    public ModelAndView create() {
        return new ModelAndView("client/create", "item", new Client());
    }

    @RequestMapping(value="/create", method= RequestMethod.POST)
    public ModelAndView create(HttpServletRequest request) {
        // Parsing failures surface as RuntimeException and are not caught here.
        Client item = formParser.parse(request, Client.class);

        try {
            clientService.save(item);
            // After a successful save, the list view is rendered directly, without a redirect.
            return index();
        }
        catch(ValidationException ex) {
            // The failures are published on the request so that the redisplayed create view, which
            // keeps the submitted values, can show them.
            validator.publishFailures(ex.getFailures(), request);
            return new ModelAndView("client/create", "item", item);
        }
    }

}
