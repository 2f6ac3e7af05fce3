/*
 * Declares no methods, so callers need the concrete implementation type.
 */
package com.sybelix.common.business.data.network.updatenumber;

public interface UpdateNumberDataSource {
}
