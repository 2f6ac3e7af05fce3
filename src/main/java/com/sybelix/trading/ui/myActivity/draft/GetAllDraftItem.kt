/*
 * Holds the full list of draft items as a draft state.
 */
package com.sybelix.trading.ui.myActivity.draft

data class GetAllDraftItem(
  val data: List<Any>
): DraftStateHolder()
