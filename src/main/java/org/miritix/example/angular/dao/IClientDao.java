/*
 * Data access for angular clients, with only the generic operations of IDaobase.
 */
package org.miritix.example.angular.dao;

import org.miritix.example.angular.domain.Client;
import org.miritix.example.dao.IDaobase;

public interface IClientDao extends IDaobase<Client> {
}
