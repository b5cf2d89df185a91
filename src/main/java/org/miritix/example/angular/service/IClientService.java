/*
 * Client operations for the angular example: a listing and a save, each marked transactional, with
 * the listing read-only.
 */
package org.miritix.example.angular.service;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.miritix.example.angular.domain.Client;

public interface IClientService {

    @Transactional(readOnly = true)
    List<Client> getAll();

    @Transactional
    void save(Client item);
}
