/*
 * Generic persistence operations for one entity type, with entities looked up by any serializable
 * id.
 */
package org.cynetec.dao;

import java.io.Serializable;

public interface IDaobase<T> {
	void save(T item);
	void update(T item);
	void merge(T item);
	void delete(T item);
	T get(Serializable id);
	T load(Serializable id);
}
