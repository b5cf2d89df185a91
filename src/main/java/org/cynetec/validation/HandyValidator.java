/*
 * Validator base adding shorthand rule sets to ConstraintValidator; every call goes through self,
 * which setSelf can replace, so the rules reach whichever instance is installed there.
 */
package org.cynetec.validation;

import org.miritix.Dtobase;
import org.miritix.validation.ConstraintValidator;
import org.miritix.validation.Severity;

public class HandyValidator<T extends Dtobase> extends ConstraintValidator<T> {
	
    protected HandyValidator<T> self = this;

    @Override
    public void setSelf(ConstraintValidator<T> self) {
    	this.self = (HandyValidator<T>)self;
    }
    

	public boolean isAssignedAndNotNull() {
		if (self.isAssigned() && !self.isNull()) return true;
		return false;
	}

	public void required() {
		self.mustBeAssigned(Errors.REQUIRED);
		self.mustBeNotNull(Errors.REQUIRED);
		self.stop();
	}

	/**
	 * Format is checked between the assigned and not-null checks, with the caller's message, e.g.
	 * MUST_BE_NUMBER for ids and ages.
	 */
	public void required(String wrongFormatMessage) {
		self.mustBeAssigned(Errors.REQUIRED);
		self.mustBeValidFormat(wrongFormatMessage);
		self.mustBeNotNull(Errors.REQUIRED);
		self.stop();
	}

	public void requiredIfAssigned(String msg) {
		// An unassigned or null value passes without any check.
		if (self.isAssignedAndNotNull()) self.required(msg);
	}

	public void mustBeEmail(String msg) {
		self.mustRegexpr("^[_a-z0-9-]+(\\.[_a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9-]+)*(\\.[a-z]{2,4})$", msg);
	}

	/**
	 * Rejects any assigned value with Fatal severity, used for ids on save and for client
	 * back-references.
	 */
	public void missing(String field, Object value) {
		self.field(field, value);
		self.setSeverity(Severity.Fatal);
		self.mustBeNotAssigned(Errors.MUST_BE_EMPTY);
	}

	@Override
	public void validate(Object state) {
	}
}
