/*
 * Repository for angular clients. Every operation comes from Daobase, which resolves Client as its
 * domain type from the type argument.
 */
package org.miritix.example.angular.dao.impl;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.miritix.example.angular.dao.IClientDao;
import org.miritix.example.angular.domain.Client;

@Repository
public class ClientDao extends Daobase<Client> implements IClientDao {

    @Autowired
    public ClientDao(SessionFactory sessionFactory) {
        super(sessionFactory);
    }
}
