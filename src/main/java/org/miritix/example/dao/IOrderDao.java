/*
 * Data access for orders: generic operations plus lookup by client and by id.
 */
package org.miritix.example.dao;

import java.util.List;

import org.miritix.example.domain.Order;

public interface IOrderDao extends IDaobase<Order> {
	List<Order> getByClient(int clientId);
	Order getById(int orderId);
}
