/*
 * Holds the single UserStore given at construction in a final field.
 */
package app.config;

import app.datasource.cache.UserStore;

public final class QcCacheDatabase {
    public final UserStore userStore;

    public QcCacheDatabase(UserStore config) {
        this.userStore = config;
    }

}
