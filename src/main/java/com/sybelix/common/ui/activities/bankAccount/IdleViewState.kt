/*
 * Declares one shared ViewState instance that adds no fields of its own.
 */
package com.sybelix.common.ui.activities.bankAccount

object IdleViewState : ViewState()
