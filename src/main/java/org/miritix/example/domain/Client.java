/*
 * Client record passed between controller, service and DAO. Its getters are tagged with @Dto
 * numbers, and its class-level validator is bound to the SAVE group.
 */
package org.miritix.example.domain;

import java.util.Set;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.miritix.Dto;
import org.miritix.Dtobase;
import org.miritix.example.validation.ClientSaveValidator;
import org.miritix.validation.Groups;
import org.miritix.validation.ValidateWith;

@ValidateWith(
	type=ClientSaveValidator.class, 
	group=Groups.SAVE.class
)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Client extends Dtobase {
	
	private Integer id;
	
	private String name;
	
	private Set<Order> orders;
	
	public Client() {}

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
	
	@Dto(50)
	public Set<Order> getOrders() {
		return orders;
	}
	public void setOrders(Set<Order> value) {
		orders = value;
	}
	
	@Override
	public boolean equals(Object obj) {
		return Util.areSame(id, ((Client)obj).id);
	}
	
}
