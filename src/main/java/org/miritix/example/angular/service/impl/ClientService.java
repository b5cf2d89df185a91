/*
 * Implements the client service over IClientDao: reads pass DAO results through the inherited
 * mapper, and writes are validated, mapped, then saved.
 */
package org.miritix.example.angular.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.example.angular.dao.IClientDao;
import org.miritix.example.angular.domain.Client;
import org.miritix.example.angular.service.IClientService;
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
        return mapper.listOut(items, Client.class, (byte) 30);
    }

    @Override
    public void save(Client item) {
        // Validation runs before mapping and saving, so if assertValid throws, nothing is mapped
        // or stored; the result of map is not kept, so only its effects on item itself reach the
        // DAO.
        validator.assertValid(item, Client.class, Groups.SAVE.class);
        mapper.map(item, Client.class);
        clientDao.save(item);
    }
}
