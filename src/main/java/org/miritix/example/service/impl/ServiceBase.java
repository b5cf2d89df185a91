/*
 * Holds the mapper and validator that ClientService and OrderService use for their validate, map
 * and persist steps.
 */
package org.miritix.example.service.impl;

import org.miritix.IMapper;
import org.miritix.validation.IValidator;

public class ServiceBase {

	protected IMapper mapper;
	protected IValidator validator;
	
	public ServiceBase(IMapper mapper, IValidator validator) {
		this.mapper = mapper;
		this.validator = validator;
	}
	
}
