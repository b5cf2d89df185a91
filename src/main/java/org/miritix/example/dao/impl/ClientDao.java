/*
 * Repository for clients. All operations come from Daobase, which takes Client from this class's
 * type argument.
 */
package org.miritix.example.dao.impl;

import org.hibernate.SessionFactory;
import org.miritix.example.dao.IClientDao;
import org.miritix.example.domain.Client;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ClientDao extends Daobase<Client> implements IClientDao {

	@Autowired
	public ClientDao(SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
