/*
 * Rules for logins inside a client update: optional numeric id, name and password of 3 to 20
 * characters, enabled required, client left unset.
 */
package org.cynetec.validation;

import org.cynetec.domain.Login;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class LoginMergeValidator extends HandyValidator<Login> {

	@Override
	public void validate(Object state) {
		Login target = self.getTarget();

		self.field("id", target.getId());
		self.requiredIfAssigned(Errors.MUST_BE_NUMBER);

		self.field("name", target.getName());
		self.required();
		self.mustHaveLengthBetween(3, 20, Errors.LENGTH_3_AND_20);

		self.field("password", target.getPassword());
		self.required();
		self.mustHaveLengthBetween(3, 20, Errors.LENGTH_3_AND_20);

		self.field("enabled", target.getEnabled());
		self.required();

		// Input must not carry the client back-reference.
		self.missing("client", target.getClient());
	}
}
