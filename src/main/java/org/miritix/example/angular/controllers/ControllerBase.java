package org.miritix.example.angular.controllers;

/**
 * The angular controllers bind records with Jackson, so they need no parser; they answer failures
 * with the JSON example's 400 FailResponse handler.
 */
public class ControllerBase extends org.miritix.example.controllers.ControllerBase {

    public ControllerBase() {
        super(null);
    }
}
