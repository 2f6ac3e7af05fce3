/*
 * Takes a brightness value as a Double and calls Logger.log() on every invocation.
 */
package com.sybelix.common.ui.activities.camera

import logging.Logger

private class LowLightListener() : (Double) -> Unit {

    override fun invoke(it: Double): Unit {
        Logger.log()
        // low-light threshold
        if (it < 45) {
        }
    }
}
