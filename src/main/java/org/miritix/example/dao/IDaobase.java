/*
 * Generic data access: save, update, lookup by id through get and load, and a listing of all
 * items.
 */
package org.miritix.example.dao;

import java.io.Serializable;
import java.util.List;

public interface IDaobase<T> {
	void save(T item);
	void update(T item);
	T get(Serializable id);
	T load(Serializable id);
	List<T> getAll();
}
