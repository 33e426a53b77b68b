package com.ellerix.db.dao;

/**
 * Base of the plain MyBatis DAOs whose statements are all in mapper XML.
 */
public interface BaseDao<T> {
}
