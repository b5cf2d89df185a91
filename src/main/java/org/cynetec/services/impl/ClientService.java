/*
 * Client service that reads through the DAO and passes results through the mapper's filters, and
 * that validates input by operation group before mapping and persisting it.
 */
package org.cynetec.services.impl;

import java.util.List;

import org.cynetec.dao.IClientDao;
import org.cynetec.domain.Client;
import org.cynetec.services.IClientService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidationContext;

@Service
public class ClientService implements IClientService {

    private IValidationContext validator;
    private IClientDao clientDao;
    private IMapper mapper;

    @Autowired
    public ClientService(IValidationContext validator, IMapper mapper, IClientDao clientDao) {
	this.validator = validator;
	this.clientDao = clientDao;
	this.mapper = mapper;
    }

    @Override
    public Client getById(int clientId) {
    	// The DAO has already fetched the logins with the client, inside this read-only
    	// transaction.
    	Client item = clientDao.getById(clientId);
    	return (Client) mapper.filter(item, Client.class, (byte) 40);
    }

    @Override
    public List<Client> getAll() {
	List<Client> items = clientDao.getAll();
	return mapper.filterList(items, Client.class, (byte) 30);
    }

    @Override
    public void save(Client item) {
    	// Validation with the SAVE group runs first, before the item is mapped or saved.
    	validator.assertValid(item, Client.class, Groups.SAVE.class);

		mapper.map(item, Client.class);

		clientDao.save(item);
    }

    @Override
    public void update(Client item) {
    	validator.assertValid(item, Client.class, Groups.UPDATE.class);

		// The UPDATE rules make id required, so load gets a key; the loaded instance, not the
		// incoming item, receives the mapped values.
		Client existing = clientDao.load(item.getId());
		mapper.mapTo(item, existing, Client.class);
		// The loaded object, not the incoming item, is what gets merged.
		clientDao.merge(existing);
    }

}
