/*
 * Data access for angular orders: the generic operations plus lookup by client and by id.
 */
package org.miritix.example.angular.dao;

import java.util.List;

import org.miritix.example.angular.domain.Order;
import org.miritix.example.dao.IDaobase;

public interface IOrderDao extends IDaobase<Order> {
    List<Order> getByClient(int clientId);
    Order getById(int orderId);
}
