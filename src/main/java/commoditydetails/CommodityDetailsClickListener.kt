/*
 * Turns taps on the inward commodity details screen into either a picker dialog or a submit,
 * chosen by the action code given at construction. On submit it reads the text fields of the
 * activity's binding and builds a CommodityDetail. It attaches that to the activity's qcInspection
 * and sends the whole inspection on to AddClientDetailsActivity. The activity's qcInspection must
 * already be set, since every submit dereferences it with !!.
 */
package commoditydetails

import android.content.Intent
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.qc.business.domain.model.qcInspection.CommodityDetail
import com.sybelix.qc.ui.addClientDetails.AddClientDetailsActivity
import com.sybelix.qc.ui.inward.commodityDetails.InwardCommodityDetailsActivity
import com.google.android.material.textfield.TextInputEditText

class CommodityDetailsClickListener(
    private val activity: InwardCommodityDetailsActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * Both unit actions (the unit field and its icon) share one dialog, as do both package-type
     * actions; every other action code submits the form.
     */
    override fun onClick(view: View) {
        when (action) {
            0, 1 -> {
                //hiding keyboard
                CommonUtils.hideActivityKeyboard(activity)
                activity.showUnitOfMeasureDialog()
            }
            2, 3 -> {
                //hiding keyboard
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPackageTypeDialog()
            }
            else -> {
                // Each cast assumes the binding field is a TextInputEditText; any other view type
                // throws ClassCastException.
                val cidNumber =
                    (activity.binding.inputCidNumber as TextInputEditText).text.toString()
                val lotNumber = (activity.binding.inputLotNumber as TextInputEditText).text.toString()
                val truckNumber =
                    (activity.binding.inputTruckNumber as TextInputEditText).text.toString()
                // A blank quantity or weight becomes "0", so an untouched field is sent as "0"
                // rather than an empty string.
                val count =
                    (activity.binding.inputTotalQuantity as TextInputEditText).text.toString().ifEmpty { "0" }
                val weight =
                    (activity.binding.inputTotalWeight as TextInputEditText).text.toString().ifEmpty { "0" }
                // Unit and package type come from the values the picker dialogs stored on
                // qcInspection, falling back to "kg" and "Jute bag" when none was chosen.
                val commodityDetails = CommodityDetail(
                    CIDNumber = cidNumber,
                    LOTNumber = lotNumber,
                    totalWeight = weight,
                    totalQuality = count,
                    truckNumber = truckNumber,
                    unitMeasurement = activity.qcInspection!!.unitMeasurement.ifEmpty { "kg" },
                    packageType = activity.qcInspection!!.packageType.ifEmpty { "Jute bag" }
                )
                // This is attached before putExtra, so the inspection sent onward carries the new
                // commodity details.
                activity.qcInspection!!.commodityDetail = commodityDetails
                val intent = Intent(activity, AddClientDetailsActivity::class.java)
                intent.putExtra(
                    "QC_INSPECTION",
                    activity.qcInspection
                )
                // Launching through the activity's launcher routes the next screen's result back
                // to that activity.
                activity.activityResultLauncher.launch(intent)
            }
        }
    }
}
