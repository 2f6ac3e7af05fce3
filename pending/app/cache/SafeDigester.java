/*
 * Wraps one MessageDigest together with the StateVerifier that a factory pool reads through
 * getPool, so digesters can be pooled.
 */
package app.cache;

import java.security.MessageDigest;

import pool.Poolable;
import pool.StateVerifier;

public final class SafeDigester implements Poolable {
    public final MessageDigest messageDigest;
    public final StateVerifier pool = new StateVerifier();

    public SafeDigester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final StateVerifier getPool() {
        return this.pool;
    }
}
