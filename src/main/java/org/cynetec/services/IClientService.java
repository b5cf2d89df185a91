/*
 * Client service contract in which reads run in read-only transactions and writes run in
 * read-write ones.
 */
package org.cynetec.services;

import java.util.List;

import org.cynetec.domain.Client;
import org.springframework.transaction.annotation.Transactional;

public interface IClientService {
	@Transactional(readOnly=true)
	Client getById(int clientId);
	@Transactional(readOnly=true)
	List<Client> getAll();
	@Transactional
	void save(Client item);
	@Transactional
	void update(Client item);
}
