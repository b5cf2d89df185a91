/*
 * Client lookup contract adding by-id and list queries to the generic persistence operations.
 */
package org.cynetec.dao;

import java.util.List;

import org.cynetec.domain.Client;

public interface IClientDao extends IDaobase<Client>{
	Client getById(int clientId);
	List<Client> getAll();
}
