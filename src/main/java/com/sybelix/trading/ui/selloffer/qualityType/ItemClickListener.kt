/*
 * Handles a click on a row's remove icon by casting the adapter's listener to QualityTypeFragment
 * and asking it to remove that row.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.view.View

class ItemClickListener(
    private val adapter: QualityTypeAdapter?,
    private val position: Int,
    private val mode: Int,
) : View.OnClickListener {
    /**
     * The position is fixed when the row is built, not looked up at click time.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (adapter?.listener as QualityTypeFragment).removeItem(position)
            }
            else -> {
                (adapter?.listener as QualityTypeFragment).removeItem(position)
            }
        }
    }

}
