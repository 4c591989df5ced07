/*
 * Keeps one greenDAO DAO per helper and hands out a fresh query builder on it, so subclasses build
 * table queries without reaching the private DAO.
 */
package com.evlenor.framework.greendao.helper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Base of the per-table helpers: holds the table's DAO.
 *
 * @param <T> entity
 * @param <K> key
 */
public class BaseDbHelper<T, K> {

    private final AbstractDao<T, K> mDao;

    public BaseDbHelper(AbstractDao<T, K> dao) {
        this.mDao = dao;
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }
}
