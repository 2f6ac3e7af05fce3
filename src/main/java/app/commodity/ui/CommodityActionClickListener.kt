/*
 * Routes taps on the routine commodity details screen by mode. Modes 0 and 1 hide the keyboard and
 * open the unit measurement dialog, and modes 2 and 3 hide it and open the package type dialog.
 * Any other mode reads the weight and quantity fields, stores a CommodityDetail on the activity's
 * inspection, then launches AddClientDetailsActivity through the activity's result launcher. The
 * unit and package values it reads are the ones OptionPickerDialogListener wrote onto the same
 * inspection.
 */
package app.commodity.ui

import android.content.Intent
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.qc.business.domain.model.qcInspection.CommodityDetail
import com.sybelix.qc.ui.addClientDetails.AddClientDetailsActivity
import com.sybelix.qc.ui.routine.commodityDetails.RoutineCommodityDetailsActivity
import com.google.android.material.textfield.TextInputEditText

class CommodityActionClickListener(val activity : RoutineCommodityDetailsActivity, val mode : Int) : View.OnClickListener
{
    override fun onClick(view : View) {
        when (mode) {
            0 -> {
                CommonUtils.hideActivityKeyboard(activity)
                activity.showUnitMeasurementDialog()
            }
            1 -> {
                CommonUtils.hideActivityKeyboard(activity)
                activity.showUnitMeasurementDialog()
            }
            2 -> {
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPackageTypeDialog()
            }
            3 -> {
                CommonUtils.hideActivityKeyboard(activity)
                activity.showPackageTypeDialog()
            }
            else -> {
                // An empty field becomes "0", so the detail never holds an empty quantity;
                // the weight field feeds totalWeight.
                var title : String  = with(activity) {
                    (binding.inputTotalWeight as TextInputEditText).text.toString().ifEmpty {
                    "0"
                }}

                // the quantity field feeds totalQuality and also falls back to "0" when empty.
                var presence : String = with(activity) {
                    (binding.inputTotalQuantity as TextInputEditText).text.toString().ifEmpty {
                    "0"
                }}

                // The !! throws if the activity has no inspection yet. Inside apply,
                // unitMeasurement and packageType are the inspection's own fields, so a unit never
                // picked becomes "kg" and a package type never picked becomes "Jute bag".
                with(activity) {
                    inspection!!.apply {
                        commodityDetail = CommodityDetail(
                            totalQuality = presence,
                            totalWeight = title,
                            unitMeasurement = unitMeasurement
                                .ifEmpty {
                                    "kg"
                                },
                            packageType = packageType.ifEmpty {
                            "Jute bag"
                        })
                    }
                }

                // This must run after the commodity detail is assigned, so the inspection put
                // under "QC_INSPECTION" already carries it; the result comes back through the
                // activity's activityResultLauncher.
                with(activity) {
                    val intent = Intent(activity, AddClientDetailsActivity::class.java)
                    intent.putExtra("QC_INSPECTION", inspection)
                    activityResultLauncher.launch(intent)
                }
            }
        }
    }

}
