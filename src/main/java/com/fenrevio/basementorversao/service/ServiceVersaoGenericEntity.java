/*
 * Generic service contract for entity type E keyed by K: save or update, delete by entity,
 * collection or key, lookup by key or string, listing, counting, first, last and refresh.
 */
package com.fenrevio.basementorversao.service;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface ServiceVersaoGenericEntity<E, K extends Serializable> extends ServiceVersaoGeneric {

    E saveOrUpdate(E registro);

    List<E> saveOrUpdate(Collection<E> registros);

    boolean delete(E registro);

    boolean delete(Collection<E> registros);

    boolean delete(K id);

    E get(K id);

    E get(String id);

    List<E> getAll();

    Long countOf();

    E getFirst();

    E getLast();

    E refresh(E entity);

}
