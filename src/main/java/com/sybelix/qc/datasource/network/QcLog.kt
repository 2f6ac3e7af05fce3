package com.sybelix.qc.datasource.network

import logging.Logger

/** Logs the text at verbose level, as the QC service calls trace their responses. */
internal fun String.logv() = Logger.verbose(this)
