package com.sybelix.qc.ui.upload.imageSelection

import logging.Logger

/** Upload trace lines of the image selection screen: requests at debug level, failures as errors. */
internal fun Any?.logReq() = Logger.d(this)

internal fun Any?.logFail() = Logger.logFailure(this)

internal fun Exception.logError() = Logger.e(this)
