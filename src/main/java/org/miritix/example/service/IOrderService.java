package org.miritix.example.service;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.miritix.example.domain.Order;

/**
 * Order operations: the three reads run in read-only transactions and the three writes in writable
 * ones. update and updateItems take the same Order type.
 */
public interface IOrderService {

	@Transactional(readOnly=true)
	List<Order> getByClient(int clientId);
	
	@Transactional(readOnly=true)
	Order get(int orderId);
	
	@Transactional(readOnly=true)
	Order getFull(int orderId);
	
	@Transactional
	void save(Order item);

	@Transactional
	void update(Order item);
	
	@Transactional
	void updateItems(Order item);
	
}
