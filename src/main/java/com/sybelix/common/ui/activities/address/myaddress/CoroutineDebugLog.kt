package com.sybelix.common.ui.activities.address.myaddress

import android.util.Log

/**
 * Debug log of this text with the thread it runs on, under the "Coroutine" tag plus the given
 * suffix.
 */
internal fun String.makeCoroutineDebugLog(tag: String = "") {
    Log.d("Coroutine$tag", "$this [${Thread.currentThread().name}]")
}
