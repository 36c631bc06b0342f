/*
 * Base service that forwards every generic entity operation to the DAO given to its constructor,
 * each inside a Spring transaction on the transactionManagerVersao manager. Writes open read-write
 * transactions, reads are marked readOnly, and all use REQUIRED, so a call joins a transaction the
 * caller already has open. The DAO is kept in a DaoVersaoGeneric field and cast back by getDao,
 * which subclasses override to narrow further.
 */
package com.fenrevio.basementorversao.service;

import com.fenrevio.basementorversao.dao.DaoVersaoGeneric;
import com.fenrevio.basementorversao.dao.DaoVersaoGenericEntity;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Class-level settings cover public methods without their own annotation, such as getDao; the
 * overrides below restate the manager with their own options.
 */
@Service
@Transactional(transactionManager = "transactionManagerVersao")
public abstract class ServiceVersaoGenericEntityImpl<E, K extends Serializable> extends ServiceVersaoGenericImpl implements ServiceVersaoGenericEntity<E, K> {

    /**
     * Only the constructor assigns this field, and it accepts only a DaoVersaoGenericEntity, so
     * the cast in getDao always holds.
     */
    protected final DaoVersaoGeneric dao;

    public ServiceVersaoGenericEntityImpl(DaoVersaoGenericEntity<E, K> dao) {
        this.dao = dao;
    }

    /**
     * Unchecked cast; every delegating method below goes through here, so subclass overrides of
     * this method change which DAO type they see.
     */
    public DaoVersaoGenericEntity<E, K> getDao() {
        return (DaoVersaoGenericEntity<E, K>) this.dao;
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED)
    public E saveOrUpdate(E entity) {
        return getDao().saveOrUpdate(entity);
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED)
    public List<E> saveOrUpdate(Collection<E> entities) {
        return getDao().saveOrUpdate(entities);
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED, readOnly=true)
    public Long countOf() {
        return getDao().countOf();
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED, readOnly=true)
    public List<E> getAll() {
        return getDao().getAll();
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED, readOnly=true)
    public E get(K id) {
        return getDao().get(id);
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED, readOnly=true)
    public E get(String id) {
        // Parses the text with Long.valueOf, so "42" becomes 42L and is looked up through get(K);
        // null or non-numeric text throws NumberFormatException, and the cast assumes K is Long.
        return get((K) Long.valueOf(id));
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED)
    public boolean delete(E entity) {
        return getDao().delete(entity);
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED)
    public boolean delete(Collection<E> registros) {
        return getDao().delete(registros);
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED)
    public boolean delete(K id) {
        return getDao().delete(id);
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED, readOnly=true)
    public E getFirst() {
        return getDao().getFirst();
    }

    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED, readOnly=true)
    public E getLast() {
        return getDao().getLast();
    }

    /**
     * Marked readOnly even though the DAO reloads the entity's state.
     */
    @Override
    @Transactional(transactionManager = "transactionManagerVersao", propagation = Propagation.REQUIRED, readOnly=true)
    public E refresh(E entity) {
        return getDao().refresh(entity);
    }

}
