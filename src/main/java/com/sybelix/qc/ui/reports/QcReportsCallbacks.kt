/*
 * Forwards swipe-to-refresh and activity results to the reports fragment. A commodity result (code
 * 5001) stores the chosen commodity and its variant map on the fragment. If the filter sheet's
 * buttons already exist, it also shows the new commodity and clears any earlier variant choice.
 * Code 1100 reloads the reports, and other codes are ignored.
 */
package com.sybelix.qc.ui.reports

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sybelix.qc.R

class QcReportsCallbacks(private val fragment :QcReportsFragment): SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {


    override fun onRefresh() {

        fragment.reloadReports()

    }

    override fun onActivityResult(result: ActivityResult) {
        when(result.resultCode){

            5001 ->{
                // The data and both string extras must be present, or the non-null assertions
                // throw.
                val intent = result.data!!
                fragment.commodityId = intent.getStringExtra("KEY_COMMODITY_ID")!!
                fragment.commodityName = intent.getStringExtra("KEY_COMMODITY_NAME")!!
                fragment.variantHashMap = intent.getSerializableExtra("KEY_VARIANTS") as HashMap<String, String>
                // the filter buttons only exist once the filter sheet has been opened
                val btnCommodity = try {
                    fragment.btnCommodity
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (btnCommodity != null) {
                    btnCommodity.text = fragment.commodityName
                    fragment.btnVariant.text = fragment.getString(R.string.select_commodity_variant)
                    fragment.variantId =""
                    fragment.variantName = ""
                }
            }


            1100 ->{
                fragment.reloadReports()
            }
        }
    }

}
