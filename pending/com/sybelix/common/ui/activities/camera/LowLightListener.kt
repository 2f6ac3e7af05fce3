package com.sybelix.common.ui.activities.camera

import logging.Logger as Logger2

private class LowLightListener() : (Double) -> Unit {

    override fun invoke(it: Double): Unit {
        Logger2.log()
        // low-light threshold
        if (it < 45) {
        }
    }
}
