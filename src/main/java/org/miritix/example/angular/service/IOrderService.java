/*
 * Order operations for the angular example: three read-only lookups and three writing calls, save,
 * update and updateItems, each marked transactional.
 */
package org.miritix.example.angular.service;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.miritix.example.angular.domain.Order;

public interface IOrderService {

    @Transactional(readOnly = true)
    List<Order> getByClient(int clientId);

    @Transactional(readOnly = true)
    Order get(int id);

    @Transactional(readOnly = true)
    Order getFull(int id);

    @Transactional
    void save(Order item);

    @Transactional
    void update(Order item);

    @Transactional
    void updateItems(Order item);
}
