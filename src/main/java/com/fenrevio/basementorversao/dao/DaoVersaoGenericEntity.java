/*
 * Typed per-entity operations for entity type E keyed by K, layered on the generic query helpers:
 * saving, deleting, loading by key, listing, counting and fetching the first or last row.
 */
package com.fenrevio.basementorversao.dao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;

public interface DaoVersaoGenericEntity<E, K extends Serializable>
		extends DaoVersaoGeneric {

	public E saveOrUpdate(E entidade);

	public List<E> saveOrUpdate(Collection<E> entidade);

	public boolean delete(Collection<E> entidade);

	public boolean delete(E entidade);

	public boolean delete(K id);

	public E get(K id);

	public List<E> getAll();

	public Long countOf();

	/**
	 * Returns a Criteria already rooted at this DAO's entity class.
	 */
	public Criteria criteria();

	public Class<?> getVOClass();

	public E getFirst();

	public E getLast();

	public E refresh(E entidade);

}
