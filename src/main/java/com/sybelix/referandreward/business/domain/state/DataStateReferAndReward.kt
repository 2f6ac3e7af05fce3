package com.sybelix.referandreward.business.domain.state

/**
 * State of a refer-and-reward call as it reaches the screen: DataStateLoading around the call,
 * then DataStateSuccess or DataStateError.
 */
sealed class DataStateReferAndReward

/** Completed call; data is untyped and may be null, so readers must cast. */
data class DataStateSuccess(@JvmField val data: Any?) : DataStateReferAndReward()

/** Failed call, carrying the exception behind it. */
data class DataStateError(@JvmField val exception: Exception) : DataStateReferAndReward()

/** Call started (true) or finished (false). */
data class DataStateLoading(@JvmField val isLoading: Boolean) : DataStateReferAndReward()
