/*
 * Returns the commodity variant picked in a dialog to the calling screen when the dialog's button
 * is clicked. It reads the chosen index from a shared Ref.IntRef, packs the commodity fields and
 * the variant's fields into a result Intent, sets result code 5000, finishes the activity and then
 * dismisses the dialog.
 */
package com.sybelix.common.ui.activities.selectCommodity

import android.content.DialogInterface
import android.content.Intent
import com.sybelix.common.business.domain.model.commodities.CommodityVariantDetailModel
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * position is read only when onClick runs, so the value in position.element at click time decides
 * the variant, and an index outside commodityVariants throws IndexOutOfBoundsException.
 */
class CommodityVariantClickListener constructor(
    private val adapter: SelectCommodityAdapter,
    private val commodityId: String,
    private val name: String,
    private val nameTranslated: String,
    private val commodityVariants: List<CommodityVariantDetailModel>,
    private val position: Ref.IntRef
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The adapter's listener must actually be a SelectCommodityActivity, or this cast throws
        // ClassCastException.
        val context = adapter.listener as SelectCommodityActivity
        val selectedCommodityVariant = commodityVariants[position.element]
        val intent = Intent()

        intent.putExtra("KEY_COMMODITY_VARIANT_NAME", selectedCommodityVariant.name)
        intent.putExtra("KEY_COMMODITY_NAME", name)

        intent.putExtra(
            "KEY_COMMODITY_VARIANT_NAME_TRANSLATED",
            selectedCommodityVariant.nameTranslated
        )
        intent.putExtra("KEY_COMMODITY_NAME_TRANSLATED", nameTranslated)

        intent.putExtra("KEY_COMMODITY_ID", commodityId)
        intent.putExtra("KEY_COMMODITY_VARIANT_ID", selectedCommodityVariant._id)
        intent.putExtra("KEY_COMMODITY_MIN_WEIGHT", selectedCommodityVariant.minWeight)
        // The cast selects the Serializable overload of putExtra; a qcParams value that is not
        // Serializable throws ClassCastException here.
        intent.putExtra("KEY_COMMODITY_PARAMS", selectedCommodityVariant.qcParams as Serializable)
        intent.putExtra("KEY_MARKET_PRICE", selectedCommodityVariant.marketPrice)
        intent.putExtra("KEY_EMD", selectedCommodityVariant.emd)
        intent.putExtra("KEY_EMD_UNIT", selectedCommodityVariant.emdUnit)

        // Whatever receives this result has to match code 5000, not RESULT_OK.
        context.setResult(5000, intent)
        context.finish()

        // The dialog is dismissed only after the activity has been told to finish.
        dialog.dismiss()
    }
}
