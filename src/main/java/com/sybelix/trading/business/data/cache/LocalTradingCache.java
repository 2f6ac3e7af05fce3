/*
 * Holds a UserDao and a ModelMapper, both given at construction and exposed as final public
 * fields; the class has no behaviour of its own beyond keeping them together as a DataCache.
 */
package com.sybelix.trading.business.data.cache;

import app.mapper4.ModelMapper;

import database.UserDao;

public final class LocalTradingCache implements DataCache {
    public final UserDao store;

    public final ModelMapper preferences;


    public LocalTradingCache(UserDao store, ModelMapper preferences) {
        this.store = store;
        this.preferences = preferences;
    }

}
