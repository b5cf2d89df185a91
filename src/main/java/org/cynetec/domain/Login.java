/*
 * Login entity belonging to a client, validated separately for save and merge, and able to attach
 * itself to a parent client.
 */
package org.cynetec.domain;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.cynetec.validation.LoginMergeValidator;
import org.cynetec.validation.LoginSaveValidator;
import org.miritix.Dto;
import org.miritix.Dtobase;
import org.miritix.IChild;
import org.miritix.validation.Groups;
import org.miritix.validation.ValidateWith;

/**
 * Logins sent with a new client follow LoginSaveValidator; those sent with an update follow
 * LoginMergeValidator.
 */
@ValidateWith.List({
	@ValidateWith(type = LoginSaveValidator.class, group = Groups.SAVE.class),
	@ValidateWith(type = LoginMergeValidator.class, group = Groups.MERGE.class),
	})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)

public class Login extends Dtobase implements IChild{
	private Integer id;
	private String name;
	private String password;
	private Boolean enabled;
	// Back-reference to the owning client; both Login validators reject input where it is set, and
	// connectToParent assigns it.
	private Client client;


	@Dto(10)
	public Integer getId() {
		return id;
	}

	public void setId(Integer value) {
		id = value;
	}

	@Dto(20)
	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	@Dto(30)
	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		password = value;
	}

	@Dto(30)
	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean value) {
		enabled = value;
	}

	@Dto(127)
	public Client getClient() {
		return client;
	}

	public void setClient(Client value) {
		client = value;
	}


	// Equality depends only on the two ids, compared through Comparator.areEqual.
	@Override
	public boolean equals(Object obj){
		return Comparator.areEqual(getId(), ((Login)obj).getId());
	}

	// Sets the client only when the parent is a Client; any other parent, including null, leaves
	// the field unchanged.
	@Override
	public void connectToParent(Object parent) {
		if (parent instanceof Client)
			setClient((Client) parent);
	}

}
