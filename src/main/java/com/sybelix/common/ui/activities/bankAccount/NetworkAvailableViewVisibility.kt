/*
 * Declares one shared ViewVisibility instance that adds no fields of its own.
 */
package com.sybelix.common.ui.activities.bankAccount

object NetworkAvailableViewVisibility : ViewVisibility()
