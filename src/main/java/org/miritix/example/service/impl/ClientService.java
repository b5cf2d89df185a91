/*
 * Implements client reads and saves on top of the DAO. getAll passes DAO results through the
 * mapper at level 30 before returning them, and save validates against the SAVE group, maps, then
 * persists.
 */
package org.miritix.example.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.example.dao.IClientDao;
import org.miritix.example.domain.Client;
import org.miritix.example.service.IClientService;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidator;

@Service
public class ClientService extends ServiceBase implements IClientService {

	private IClientDao clientDao;
	
	@Autowired
	public ClientService(IMapper mapper, IValidator validator, IClientDao clientDao) {
		super(mapper, validator);
		this.clientDao = clientDao;
	}

	@Override
	public List<Client> getAll() {
		List<Client> items = clientDao.getAll();
		return mapper.listOut(items, Client.class, (byte)30);
	}

	@Override
	public void save(Client item) {
		// If assertValid throws, the client reaches neither the mapper nor the DAO, and the
		// exception propagates up to the controller.
		validator.assertValid(item, Client.class, Groups.SAVE.class);
		mapper.map(item, Client.class);
		clientDao.save(item);
	}
	
}
