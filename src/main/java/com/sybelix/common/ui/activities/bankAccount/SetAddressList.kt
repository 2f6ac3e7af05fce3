/*
 * ViewVisibility subtype carrying an untyped list; equality compares list contents.
 */
package com.sybelix.common.ui.activities.bankAccount

data class SetAddressList(val list: List<*>) : ViewVisibility()
