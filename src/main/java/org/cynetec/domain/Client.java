/*
 * Client entity with name, age and its set of logins; validators are picked per operation group,
 * and JSON output leaves out null properties.
 */
package org.cynetec.domain;

import java.util.Set;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.cynetec.validation.ClientSaveValidator;
import org.cynetec.validation.ClientUpdateValidator;
import org.miritix.Dto;
import org.miritix.Dtobase;
import org.miritix.validation.Groups;
import org.miritix.validation.ValidateWith;

/**
 * New clients are checked by ClientSaveValidator and updated ones by ClientUpdateValidator.
 */
@ValidateWith.List({
	@ValidateWith(type = ClientSaveValidator.class, group = Groups.SAVE.class),
	@ValidateWith(type = ClientUpdateValidator.class, group = Groups.UPDATE.class),
	})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)

public class Client extends Dtobase{
	private Integer id;
	private String name;
	private String lastname;
	private Integer age;
	// Filled together with the client by the fetch-join queries in ClientDao, so it is populated
	// without a separate query.
	private Set<Login> logins;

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
	public String getLastname() {
		return lastname;
	}

	public void setLastname(String value) {
		lastname = value;
	}

	@Dto(30)
	public Integer getAge() {
		return age;
	}

	public void setAge(Integer value) {
		age = value;
	}

	@Dto(value=30, nested=20, dynamic=true)
	public Set<Login> getLogins() {
		return logins;
	}

	public void setLogins(Set<Login> value) {
		logins = value;
	}

	// Equality depends only on the two ids, compared through Comparator.areEqual.
	@Override
	public boolean equals(Object obj){
		return Comparator.areEqual(getId(), ((Client)obj).getId());
	}

}
