/*
 * Order data access built on the inherited Daobase helpers, which get the Hibernate SessionFactory
 * that Spring injects; each lookup hands its argument straight to one helper.
 */
package org.miritix.example.dao.impl;

import java.util.List;

import org.hibernate.SessionFactory;
import org.miritix.example.dao.IOrderDao;
import org.miritix.example.domain.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OrderDao extends Daobase<Order> implements IOrderDao {

	@Autowired
	public OrderDao(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@Override
	public List<Order> getByClient(int clientId) {
		// The nested path client.id matches on the id of the order's client rather than on a
		// column of Order itself.
		return listWhere("client.id", clientId);
	}

	@Override
	public Order getById(int orderId) {
		return get(orderId);
	}
}
