/*
 * Rules for updating a client: id required as a number, the same name, lastname and age rules as
 * saving, logins required with 1 to 9 entries, each checked with the MERGE rules.
 */
package org.cynetec.validation;

import org.cynetec.domain.Client;
import org.cynetec.domain.Login;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.validation.Groups;
import org.miritix.validation.Severity;

@Component
@Scope("prototype")
public class ClientUpdateValidator extends HandyValidator<Client> {

	@Override
	public void validate(Object state) {
		Client target = self.getTarget();

		self.field("id", target.getId());
		// Fatal severity is set before the id checks, since ClientService.update loads the stored
		// client by this id.
		self.setSeverity(Severity.Fatal);
		self.required(Errors.MUST_BE_NUMBER);

		self.field("name", target.getName());
		self.required();
		self.mustHaveLengthBetween(3, 20, Errors.LENGTH_3_AND_20);

		self.field("lastname", target.getLastname());
		self.required();
		self.mustHaveLengthBetween(3, 20, Errors.LENGTH_3_AND_20);

		self.field("age", target.getAge());
		self.required(Errors.MUST_BE_NUMBER);
		self.mustBeGreaterThan(0, Errors.GREATER_THAN_ZERO);

		self.field("logins", target.getLogins());
		self.required();
		self.mustHaveCountBetween(1, 9, Errors.WRONG_SIZE);

		self.stop();
		// The MERGE rules accept logins with or without an id.
		self.nestedList(Login.class, Groups.MERGE.class, null);

	}
}
