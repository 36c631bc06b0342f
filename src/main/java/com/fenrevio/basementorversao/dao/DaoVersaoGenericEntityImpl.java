/*
 * Abstract base for per-entity DAOs. The constructor finds the entity class from the subclass's
 * type arguments, and every typed operation then runs against that class through the inherited
 * session and query helpers. Saving uses merge, deleting by key runs an HQL bulk delete, and first
 * or last rows are chosen by ordering on the identifier property read from Hibernate metadata.
 */
package com.fenrevio.basementorversao.dao;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.metadata.ClassMetadata;
import org.springframework.stereotype.Repository;

@Repository
public abstract class DaoVersaoGenericEntityImpl<E, K extends Serializable>
        extends DaoVersaoGenericImpl implements DaoVersaoGenericEntity<E, K> {

    @SuppressWarnings("unchecked")
    protected Class<? extends E> voClass;

    public DaoVersaoGenericEntityImpl() {
        // For class DaoX extends DaoVersaoGenericEntityImpl<X, Long>, argument 0 is X; a subclass
        // of DaoX has a non-parameterized superclass, so this cast throws ClassCastException.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();

        voClass = (Class) pt.getActualTypeArguments()[0];
    }

    @Override
    @SuppressWarnings("unchecked")
    public E saveOrUpdate(E entidade) {
        // merge returns the managed copy and leaves the argument detached, so callers must keep
        // the returned object.
        return ((E) getSession().merge(entidade));
    }

    @Override
    public List<E> saveOrUpdate(Collection<E> entidade) {
        List<E> temp = new LinkedList<>();
        // Results keep the collection's iteration order, one merged copy per input element.
        entidade.forEach((i) -> {
            temp.add(saveOrUpdate(i));
        });
        return temp;
    }

    @Override
    public boolean delete(E entidade) {
        // Always reports true; failures surface as exceptions rather than a false result.
        getSession().delete(entidade);
        return true;
    }

    @Override
    public boolean delete(Collection<E> entidade) {
        entidade.forEach((i) -> {
            delete(i);
        });
        return true;
    }

    @Override
    public boolean delete(K id) {
        // HQL bulk delete assumes an identifier property named id; it runs straight against the
        // database, so instances already loaded in the session are not updated.
        String hql = "delete " + voClass.getCanonicalName() + " where id = :id";
        Query q = query(hql).setParameter("id", id);
        q.executeUpdate();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(K id) {
        // A null key returns null at once instead of being passed to the session.
        if (id == null) {
            return null;
        }
        return (E) getSession().get(getVOClass(), id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<E> getAll() {
        return getSession().createCriteria(getVOClass()).list();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Long countOf() {
        // The rowCount projection makes Hibernate return a single Long holding the number of rows.
        return (Long) criteria().setProjection(Projections.rowCount()).uniqueResult();
    }

    @Override
    public Class<?> getVOClass() {
        return voClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E getFirst() {
        Criteria crit = criteria();
        // Limiting to one row after ordering by the identifier lets uniqueResult return the
        // lowest-id entity, or null for an empty table.
        crit.setMaxResults(1);
        ClassMetadata meta = getSessionFactory().getClassMetadata(getVOClass());
        crit.addOrder(Order.asc(meta.getIdentifierPropertyName()));
        return (E) crit.uniqueResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E getLast() {
        Criteria crit = criteria();
        crit.setMaxResults(1);
        ClassMetadata meta = getSessionFactory().getClassMetadata(getVOClass());
        // Same as getFirst but descending, giving the entity with the highest identifier.
        crit.addOrder(Order.desc(meta.getIdentifierPropertyName()));
        return (E) crit.uniqueResult();
    }

    @SuppressWarnings("unchecked")
    public List<E> toList(Criteria crit) {
        return ((List<E>) crit.list());
    }

    @Override
    public E refresh(E entidade) {
        // Overwrites the instance's fields with the database state and returns that same instance.
        getSession().refresh(entidade);
        return entidade;
    }

    @Override
    public Criteria criteria() {
        return super.criteria(getVOClass());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E toUnique(Criteria crit) {
        return (E) super.toUnique(crit);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E toUnique(Query query) {
        return (E) super.toUnique(query);
    }
}
