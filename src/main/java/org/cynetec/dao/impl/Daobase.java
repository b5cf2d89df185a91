/*
 * Base data access class that holds a Hibernate session factory and resolves its entity class from
 * the subclass's type argument; each operation runs on the factory's current session, so callers
 * need one bound to the surrounding context.
 */
package org.cynetec.dao.impl;

import java.io.Serializable;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.cynetec.dao.IDaobase;
import org.springframework.core.GenericTypeResolver;

public class Daobase<T> implements IDaobase<T>{
	protected final Class<T> domainType;
	private SessionFactory sessionFactory;
	
	protected Daobase(SessionFactory sessionFactory){
		this.sessionFactory = sessionFactory;
		// For ClientDao, which extends Daobase<Client>, this resolves to Client.class, which get
		// and load pass to Hibernate.
		domainType = GenericTypeResolver.resolveTypeArgument(getClass(), Daobase.class);
	}

	protected Session session(){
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

	@Override
	public void merge(T item) {
		session().merge(item);
	}

	@Override
	public void delete(T item) {
		session().delete(item);
	}



	@SuppressWarnings("unchecked")
	@Override
	public T get(Serializable id) {
		return (T)session().get(domainType, id);
	}


	@SuppressWarnings("unchecked")
	@Override
	public T load(Serializable id) {
		// Unlike get, which returns null for an unknown id, load may hand back an uninitialized
		// proxy that fails only when accessed.
		return (T)session().load(domainType, id);
	}

}
