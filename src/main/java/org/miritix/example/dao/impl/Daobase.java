/*
 * Generic Hibernate DAO. Every operation runs on the session factory's current session, so calls
 * need a session bound to the current context, such as a running transaction. The domain class
 * comes from the subclass's type argument.
 */
package org.miritix.example.dao.impl;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.miritix.example.dao.IDaobase;
import org.springframework.core.GenericTypeResolver;

public class Daobase<T> implements IDaobase<T> {
	protected final Class<T> domainType;
	private SessionFactory sessionFactory;

	@SuppressWarnings("unchecked")
	protected Daobase(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
		// Resolved from getClass(), so the concrete subclass must bind T, as ClientDao does with
		// Client.
		domainType = (Class<T>) GenericTypeResolver.resolveTypeArgument(getClass(), Daobase.class);
	}

	protected Session session() {
		return sessionFactory.getCurrentSession();
	}

	@Override
	public void save(T item) {
		session().save(item);
	}

	@Override
	public void update(T item) {
		session().update(item);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get(Serializable id) {
		// Hibernate's get returns null when no row has the id.
		return (T) session().get(domainType, id);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T load(Serializable id) {
		// Hibernate's load may return an uninitialised proxy and fails only when a missing row is
		// first accessed.
		return (T) session().load(domainType, id);
	}

	/**
	 * Every stored item, in the order of their ids.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<T> getAll() {
		return session().createCriteria(domainType).addOrder(org.hibernate.criterion.Order.asc("id")).list();
	}

	/**
	 * The stored items whose property at path equals value, in the order of their ids.
	 */
	@SuppressWarnings("unchecked")
	protected List<T> listWhere(String path, Object value) {
		// path goes into the query text and value is bound as :value. listWhere("client.id", 7)
		// lists the items whose client has id 7.
		return session().createQuery("from " + domainType.getName() + " item where item." + path + " = :value order by item.id")
				.setParameter("value", value).list();
	}
}
