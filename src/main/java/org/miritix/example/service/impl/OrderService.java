/*
 * Implements order reads and writes over the DAO. Reads fetch entities and pass them through the
 * mapper with a level byte: 30 for a client's order list, 40 for get and 50 for getFull. Each
 * write validates against one group. save then stores a new order, while update and updateItems
 * copy the incoming order onto the loaded entity.
 */
package org.miritix.example.service.impl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.miritix.IMapper;
import org.miritix.example.dao.IOrderDao;
import org.miritix.example.domain.Order;
import org.miritix.example.service.IOrderService;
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
		return mapper.listOut(items, Order.class, (byte)30);
	}

	@Override
	public Order get(int orderId) {
		Order item = orderDao.getById(orderId);
		return mapper.out(item, Order.class, (byte)40);
	}

	@Override
	public Order getFull(int orderId) {
		Order item = orderDao.getById(orderId);
		return mapper.out(item, Order.class, (byte)50);
	}
	
	@Override
	public void save(Order item) {
		validator.assertValid(item, Order.class, Groups.SAVE.class);
		mapper.map(item, Order.class);
		// Set after mapping, so the stored creation time comes from the server clock and replaces
		// any value the caller sent.
		item.setCreatedOn(new Date());
		orderDao.save(item);
	}
	
	@Override
	public void update(Order item) {
		validator.assertValid(item, Order.class, Groups.UPDATE.class);
		// The incoming fields are copied onto the loaded entity rather than persisting the request
		// object; updateItems follows the same steps with another validation group.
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
