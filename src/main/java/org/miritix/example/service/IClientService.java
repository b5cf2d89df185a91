package org.miritix.example.service;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.miritix.example.domain.Client;

/**
 * Client operations: the annotations run getAll in a read-only transaction and save in a writable
 * one.
 */
public interface IClientService {

	@Transactional(readOnly=true)
	List<Client> getAll();
	
	@Transactional
	void save(Client item);
	
}
