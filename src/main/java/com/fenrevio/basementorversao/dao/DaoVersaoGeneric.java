/*
 * Contract for data access on the version database. It exposes the Hibernate session and factory,
 * builders for Criteria, HQL and native SQL queries, factories for Criterion restrictions, and
 * converters that turn query results into single objects or name-to-value maps. Builder methods
 * take a Criteria and return a Criteria, so a query can be assembled by nesting calls and then
 * passed to a converter.
 */
package com.fenrevio.basementorversao.dao;

import com.fenrevio.basementortools.constants.ConstBaseEnumCriteria;

import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;

public interface DaoVersaoGeneric {

	public Session getSession();

	public SessionFactory getSessionFactory();
	
	/**
	 * Criteria can be rooted at a mapped class or, in the overloads below, at an entity name with
	 * an optional alias.
	 */
	public Criteria criteria(Class<?> persistencia);

	public Query query(String hql);

	public SQLQuery sqlQuery(String sql);

	/**
	 * Both overloads choose the restriction from a ConstBaseEnumCriteria constant; the
	 * four-argument form adds a second value.
	 */
	public Criterion getExpression(String propertyName, ConstBaseEnumCriteria crit, Object value, Object valueEnd);

	public Criterion getExpression(String propertyName, ConstBaseEnumCriteria crit, Object value);

	public <E> E toUnique(Criteria crit);

	public Object toUnique(Query query);

	public void doLogError(Throwable ex);

	/**
	 * Each overload takes a different query kind but returns results in the same map form, so
	 * callers can treat them alike.
	 */
	public List<Map<String, Object>> toHashList(Criteria crit);

	public List<Map<String, Object>> toHashList(Query query);

	public List<Map<String, Object>> toHashList(SQLQuery query);

	public Map<String, Object> toHashUnique(Criteria crit);

	public Map<String, Object> toHashUnique(Query query);

	public Map<String, Object> toHashUnique(SQLQuery query);

	public Criteria criteria(String entityName);

	public Criteria criteria(String entityName, String alias);

	/**
	 * These helpers return a Criteria, so projection, ordering, aliasing and restrictions can be
	 * chained on one query.
	 */
	public Criteria fields(Criteria criteria, String... fields);

	public Criteria order(Criteria criteria, String... props);

	public Criteria alias(Criteria criteria, String[]... props);

	public Criteria restrictions(Criteria criteria, Criterion... restrictions);

	public Criteria orderDesc(Criteria criteria, String... props);

	public Criterion eq(String property, Object value);

	public Criterion between(String property, Object min, Object max);

	public Criterion isEmpty(String property);

	public Criterion greather(String property, Object value);

	public Criterion greatherEqual(String property, Object value);

	public Criterion isNotNull(String property);

	public Criterion isNull(String property);

	public Criterion less(String property, Object value);

	public Criterion lessEqual(String property, Object value);

	public Criterion like(String property, Object value);

	public Criterion likeRight(String property, Object value);

	public Criterion likeLeft(String property, Object value);

	public Criterion ilike(String property, Object value);

	public Criterion ilikeRight(String property, Object value);

	public Criterion ilikeLeft(String property, Object value);

	public Criterion isNotEmpty(String property);

	public Criterion notEqual(String property, Object value);

	/**
	 * Combine any number of restrictions into one Criterion that can be passed to restrictions.
	 */
	public Criterion or(Criterion... expressoes);

	public Criterion and(Criterion... expressoes);

}
