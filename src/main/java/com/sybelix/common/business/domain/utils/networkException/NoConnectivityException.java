/*
 * IOException whose getMessage always returns the fixed text "No connectivity".
 */
package com.sybelix.common.business.domain.utils.networkException;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "No connectivity";
    }
}
