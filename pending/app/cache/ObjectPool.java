package app.cache;

import java.util.ArrayDeque;

import util.CommoditiesRepository;

public final class ObjectPool {
    public final ArrayDeque pool;

    /**
     * Mode 1 starts with a zero-capacity deque. Every other mode uses the default capacity.
     */
    public ObjectPool(int mode) {
        if (mode != 1) {
            this.pool = new ArrayDeque();
        } else {
            // reading the shared table makes sure its holder class is loaded
            char[] hexDigits = CommoditiesRepository.HEX_DIGITS;
            this.pool = new ArrayDeque(0);
        }
    }
}
