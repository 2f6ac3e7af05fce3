/*
 * Turns a CacheKey into a text key. It checks a cache built with size 1000 first; on a miss, a
 * pooled digester hashes the key and the bytes are spelled out into a shared buffer.
 */
package app.cache;

import app.media.CacheKey;

import checks.EmptyStateHelper;
import pool.AcceptRequestEvent;
import pool.FactoryPools;
import util.BidSubmittedEvent;
import util.CommoditiesRepository;

public final class SafeKeyGenerator {
    public final AcceptRequestEvent digesterPool = FactoryPools.threadSafe(10, new com.afollestad.assent.rationale.a(this, 3));
    public final BidSubmittedEvent loadCache = new BidSubmittedEvent((long) 1000);

    public final String getSafeKey(CacheKey key) {
        String str;
        synchronized (this.loadCache) {
            str = (String) this.loadCache.get(key);
        }
        if (str == null) {
            Object acquire = this.digesterPool.acquire();
            EmptyStateHelper.checkNotNull(acquire);
            SafeDigester safeDigester = (SafeDigester) acquire;
            try {
                key.updateDiskCacheKey(safeDigester.messageDigest);
                // digest() also resets the MessageDigest, so the released digester starts clean
                // for the next key.
                byte[] digest = safeDigester.messageDigest.digest();
                char[] digestChars = CommoditiesRepository.DIGEST_CHARS;
                // the shared output buffer is guarded by its own lock
                synchronized (digestChars) {
                    for (int i = 0; i < digest.length; i++) {
                        // Masking maps negative bytes to 0..255. For example, byte -85 gives 171,
                        // whose high half 10 and low half 11 index the table for positions 2i and
                        // 2i+1.
                        int value = digest[i] & 255;
                        int index = i * 2;
                        char[] hexDigits = CommoditiesRepository.HEX_DIGITS;
                        digestChars[index] = hexDigits[value >>> 4];
                        digestChars[index + 1] = hexDigits[value & 15];
                    }
                    // The String copies the buffer while the lock is still held, before another
                    // thread can overwrite it.
                    str = new String(digestChars);
                }
            } finally {
                // The digester goes back to the pool even when hashing throws.
                this.digesterPool.release(safeDigester);
            }
        }
        // This also runs on hits, storing the same value again.
        synchronized (this.loadCache) {
            this.loadCache.put(key, str);
        }
        return str;
    }
}
