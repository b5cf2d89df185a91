/*
 * Implements the order service over IOrderDao, using the mapper and validator inherited from
 * ServiceBase. Reads fetch from the DAO and pass the result through the mapper with a byte level,
 * and get and getFull differ only in that value. Each write first asserts validity against its own
 * group. save then maps and stores a new order, while update and updateItems load the stored order
 * and copy the request onto it.
 */
package org.miritix.example.angular.service.impl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.example.angular.dao.IOrderDao;
import org.miritix.example.angular.domain.Order;
import org.miritix.example.angular.service.IOrderService;
import org.miritix.validation.Groups;
import org.miritix.validation.IValidator;

@Service
public class OrderService extends ServiceBase implements IOrderService {
    private IOrderDao orderDao;

    @Autowired
    public OrderService(IMapper mapper, IValidator validator, IOrderDao orderDao) {
        super(mapper, validator);
        this.orderDao = orderDao;
    }

    @Override
    public List<Order> getByClient(int clientId) {
        List<Order> items = orderDao.getByClient(clientId);
        return mapper.listOut(items, Order.class, (byte) 30);
    }

    @Override
    public Order get(int id) {
        Order item = orderDao.getById(id);
        return mapper.out(item, Order.class, (byte) 40);
    }

    @Override
    public Order getFull(int id) {
        Order item = orderDao.getById(id);
        return mapper.out(item, Order.class, (byte) 50);
    }

    @Override
    public void save(Order item) {
        validator.assertValid(item, Order.class, Groups.SAVE.class);
        mapper.map(item, Order.class);
        // Set after validation and mapping, so the stored creation time is always the server's
        // own, whatever the request held.
        item.setCreatedOn(new Date());
        orderDao.save(item);
    }

    @Override
    public void update(Order item) {
        validator.assertValid(item, Order.class, Groups.UPDATE.class);
        // The stored order is loaded and updated in place, so fields the mapper does not copy from
        // the request keep their stored values.
        Order existing = orderDao.load(item.getId());
        mapper.mapTo(item, existing, Order.class);
        orderDao.update(existing);
    }

    @Override
    public void updateItems(Order item) {
        validator.assertValid(item, Order.class, Groups.UPDATE_A.class);
        Order existing = orderDao.load(item.getId());
        mapper.mapTo(item, existing, Order.class);
        orderDao.update(existing);
    }
}
