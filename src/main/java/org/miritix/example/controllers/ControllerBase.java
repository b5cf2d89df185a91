/*
 * Gives controllers a shared JSON parser and one exception handler that turns any failure in their
 * request methods into a JSON FailResponse.
 */
package org.miritix.example.controllers;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.miritix.IJsonParser;
import org.miritix.validation.FailResponse;
import org.miritix.validation.ValidationException;

public class ControllerBase {

	protected IJsonParser jsonParser;
	
	public ControllerBase(IJsonParser jsonParser) {
		this.jsonParser = jsonParser;
	}
	
	/**
	 * default exception handler that produce properly structured json response
	 **/
	@ExceptionHandler
	@ResponseBody 
	public FailResponse handleError(Exception ex, HttpServletResponse response) {
		FailResponse fail = null;
		// Every exception gets 400, not only validation failures; a ValidationException builds its
		// own response body, while any other exception carries just its message.
		response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		if (ex instanceof ValidationException) {
			fail = ((ValidationException)ex).buildFailResponse();
		} else {
			fail = new FailResponse(ex.getMessage());
		}
		return fail;
	}
	
}
