/*
 * Holds the form parser and validator shared by controllers in this example, as protected fields
 * that subclasses such as ClientController use directly.
 */
package org.miritix.example.straight.controllers;

import org.miritix.IFormParser;
import org.miritix.validation.IValidator;

public class ControllerBase {

    protected IFormParser formParser;
    protected IValidator validator;

    public ControllerBase(IFormParser formParser, IValidator validator) {
        this.formParser = formParser;
        this.validator = validator;
    }

}
