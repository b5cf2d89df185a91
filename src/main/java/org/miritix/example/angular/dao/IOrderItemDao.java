/*
 * Data access for angular order items, with only the generic operations of IDaobase.
 */
package org.miritix.example.angular.dao;

import org.miritix.example.angular.domain.OrderItem;
import org.miritix.example.dao.IDaobase;

public interface IOrderItemDao extends IDaobase<OrderItem> {
}
