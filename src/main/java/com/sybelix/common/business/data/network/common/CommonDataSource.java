package com.sybelix.common.business.data.network.common;

/**
 * Declares no methods, so any implementation satisfies it; callers needing behaviour must depend
 * on a concrete class.
 */
public interface CommonDataSource {
}
