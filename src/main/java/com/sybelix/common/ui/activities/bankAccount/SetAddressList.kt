package com.sybelix.common.ui.activities.bankAccount

import com.sybelix.common.ui.activities.bankAccount.ViewVisibility as BaseStateEvent

/**
 * The list is untyped, so receivers cast its elements themselves.
 */
data class SetAddressList(val list: List<*>) : BaseStateEvent()
