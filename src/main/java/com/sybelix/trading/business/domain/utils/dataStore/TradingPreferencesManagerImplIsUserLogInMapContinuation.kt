/*
 * Keeps resume state for a suspending step owned by a DataStoreValueFlow. It holds the last result
 * passed in, a label and one saved value between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybelix.trading.business.domain.utils.dataStore

// Suspension state of the login status flow's map step.
internal class TradingPreferencesManagerImplIsUserLogInMapContinuation(
    private val owner: DataStoreValueFlow,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
    var result: kotlin.Any? = null

    var label: kotlin.Int = 0

    var savedState: kotlin.Any? = null

    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so label 3 becomes Int.MIN_VALUE + 3.
        this.label = this.label or kotlin.Int.MIN_VALUE
        throw NullPointerException()
    }
}
