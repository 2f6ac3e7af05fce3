package com.sybelix.common.business.repository

/** Envelope of a server reply; the repositories pass on only its data. */
data class RemoteResponse<T>(val data: T)
