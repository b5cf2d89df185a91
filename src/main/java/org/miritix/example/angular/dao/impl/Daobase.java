package org.miritix.example.angular.dao.impl;

import org.hibernate.SessionFactory;

/**
 * The angular DAOs' base: the JSON example's generic DAO, on the angular session factory.
 */
public class Daobase<T> extends org.miritix.example.dao.impl.Daobase<T> {

    protected Daobase(SessionFactory sessionFactory) {
        super(sessionFactory);
    }
}
