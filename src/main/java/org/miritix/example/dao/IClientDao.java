/*
 * Data access for clients, with only the generic operations of IDaobase.
 */
package org.miritix.example.dao;

import org.miritix.example.domain.Client;

public interface IClientDao extends IDaobase<Client> {
}
