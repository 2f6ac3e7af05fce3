/*
 * Size-limited cache whose mode is fixed by the constructor. The long-size constructor sets kind
 * 0: entries are Resources weighed by their own size, and an evicted resource is passed on through
 * the owner. The ScreenDimensions constructor sets kind 1: each entry weighs 1, and evicted keys
 * are offered to BaseStateEvent's queue.
 */
package app.cache;

import app.media.CacheKey;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.u_2;

import display.ScreenDimensions;
import model.BaseStateEvent;

import java.util.ArrayDeque;

import util.BidSubmittedEvent;

public final class EvictionSizeCache extends BidSubmittedEvent {
    public final int kind;
    public Object owner;

    public EvictionSizeCache(long size) {
        super(size);
        this.kind = 0;
    }

    @Override
    public final int getSize(Object item) {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) item;
                // A null item still weighs 1, so it counts against the limit.
                return resource != null ? resource.getSize() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        switch (this.kind) {
            case 0:
                CacheKey evictedKey = (CacheKey) key;
                Resource resource = (Resource) item;
                BaseFragment3 listener = (BaseFragment3) this.owner;
                // The resource is passed on only when both an owner and a resource are present;
                // otherwise eviction does nothing more here.
                if (listener != null && resource != null) {
                    ((u_2) listener).e.f(resource, true);
                    return;
                }
                return;
            default:
                BaseStateEvent modelKey = (BaseStateEvent) key;
                ArrayDeque queue = BaseStateEvent.queue;
                // The queue is static and shared by all instances, so each offer is made under its
                // own lock.
                synchronized (queue) {
                    queue.offer(modelKey);
                }
                return;
        }
    }

    public EvictionSizeCache(ScreenDimensions screenDimensions) {
        // 500 goes to the base as its size, and each item weighs 1 in this mode, so that size is a
        // count of entries.
        super(500L);
        this.kind = 1;
        this.owner = screenDimensions;
    }
}
