/*
 * Spring repository for OrderItem entities in the angular example; all data access is inherited
 * from Daobase, which receives the injected Hibernate SessionFactory.
 */
package org.miritix.example.angular.dao.impl;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.miritix.example.angular.dao.IOrderItemDao;
import org.miritix.example.angular.domain.OrderItem;

@Repository
public class OrderItemDao extends Daobase<OrderItem> implements IOrderItemDao {

    @Autowired
    protected OrderItemDao(SessionFactory sessionFactory)
    {
        super(sessionFactory);
    }

}
