/*
 * Hibernate queries for clients that load each client's logins in the same query, with generic
 * save, update, merge and delete inherited from Daobase.
 */
package org.cynetec.dao.impl;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SessionFactory;
import org.cynetec.dao.IClientDao;
import org.cynetec.domain.Client;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@SuppressWarnings("unchecked")
@Repository
public class ClientDao extends Daobase<Client> implements IClientDao{

	@Autowired
	public ClientDao(SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	@Override
	public Client getById(int clientId) {
		// The fetch join yields one row per login; because the join is outer, a client with no
		// logins still appears.
		Query query = session().createQuery("from Client client left outer join" +
				" fetch client.logins " +
				"where client.id = :id");
		query.setParameter("id", clientId);
		// Collapses duplicate root rows: a client with 3 logins gives 3 rows but one Client, which
		// lets uniqueResult accept the result; it returns null when no client has the id.
		query.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return (Client) query.uniqueResult();
	}

	@Override
	public List<Client> getAll() {
		Query query = session().createQuery("from Client client left outer join fetch client.logins");
		query.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return query.list();
	}

}
