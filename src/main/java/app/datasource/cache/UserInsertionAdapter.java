/*
 * Binds the five user columns of an entity into an INSERT OR REPLACE statement on the Users table.
 * Room calls createQuery to build the statement and then bind once per entity. kind picks which of
 * three UsersCacheEntity classes the bound object is cast to: kind 0 for app.user.cache, kind 1
 * for users.cache, and any other kind for the com.project class read through getters. An object of
 * another class than the kind expects fails with a ClassCastException in bind.
 */
package app.datasource.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity;

public final class UserInsertionAdapter extends EntityInsertionAdapter {
    // Selects which entity type is bound.
    public final int kind;
    public final Object owner;

    /**
     * Creates an InsertionAdapter that can insert the entity type into the given database.
     *
     * @param owner The object that holds this adapter.
     * @param database The database instance.
     * @param kind Selects the entity type that is bound.
     */
    public UserInsertionAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Parameter positions are 1-based and follow the column order in createQuery: 1 id, 2 name, 3
     * email, 4 gender, 5 status. Every null field is bound as SQL NULL rather than skipped, so
     * each of the five placeholders is always filled.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        switch (kind) {
            case 0:
                {
                    app.user.cache.UsersCacheEntity users = (app.user.cache.UsersCacheEntity) o;
                    if (users.id == null) {
                        statement.bindNull(1);
                    } else {
                        // The Integer id is widened to a long for binding; for example, id 42
                        // binds as 42L.
                        statement.bindLong(1, users.id.intValue());
                    }
                    if (users.name == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, users.name);
                    }
                    if (users.email == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, users.email);
                    }
                    if (users.gender == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, users.gender);
                    }
                    if (users.status == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, users.status);
                    }
                    return;
                }
            case 1:
                {
                    // Same column binding as kind 0, for users.cache.UsersCacheEntity.
                    users.cache.UsersCacheEntity users = (users.cache.UsersCacheEntity) o;
                    if (users.id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, users.id.intValue());
                    }
                    if (users.name == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, users.name);
                    }
                    if (users.email == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, users.email);
                    }
                    if (users.gender == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, users.gender);
                    }
                    if (users.status == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, users.status);
                    }
                    return;
                }
            // Same five bindings, but the fields are read through getters. Each getter is called
            // twice, once for the null check and once for the value.
            default:
                {
                    UsersCacheEntity users = (UsersCacheEntity) o;
                    if (users.getId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, users.getId().intValue());
                    }
                    if (users.getName() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, users.getName());
                    }
                    if (users.getEmail() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, users.getEmail());
                    }
                    if (users.getGender() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, users.getGender());
                    }
                    if (users.getStatus() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, users.getStatus());
                    }
                    return;
                }
        }
    }

    /**
     * OR REPLACE means an insert whose key clashes with an existing row deletes that row and
     * writes the new one, rather than failing. The placeholder order must match the positions used
     * in bind.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Users` (`id`,`name`,`email`,`gender`,`status`) VALUES (?,?,?,?,?)";
    }
}
