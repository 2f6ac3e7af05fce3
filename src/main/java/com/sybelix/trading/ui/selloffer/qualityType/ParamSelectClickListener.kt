/*
 * Handles the confirm button of a multi-choice dialog of quality parameters. Each checked row
 * becomes a QCParamType of type "Standard", is added through the fragment's view model and is
 * removed from selectedQcParams. Any action value runs the same steps.
 */
package com.sybelix.trading.ui.selloffer.qualityType

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParams

class ParamSelectClickListener(
    val dialog: AlertDialog,
    val fragment: QualityTypeFragment,
    val params: ArrayList<QCParams>,
    private val action: Int
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0->{
                // The dialog is dismissed before the loop, so it closes even if adding a parameter
                // throws.
                dialog.dismiss()
                // selectedItem and params are read with the same index i, so selectedItem must be
                // no longer than params and in the same order; for example, [true, false, true]
                // adds params[0] and params[2].
                for (i in fragment.selectedItem.indices)
                {
                    if (fragment.selectedItem[i])
                    {
                        val type = QCParamType(
                            params[i].name,
                            params[i].baseValue,
                            params[i].rejectionValue,
                            "Standard",
                            params[i].masterId
                        )
                        fragment.selectedQcParams.remove(params[i])
                        fragment.getViewModel().addQualityParam(type)
                    }
                }
            }
            else -> {
                dialog.dismiss()
                for (i in fragment.selectedItem.indices)
                {
                    if (fragment.selectedItem[i])
                    {
                        val type = QCParamType(
                            params[i].name,
                            params[i].baseValue,
                            params[i].rejectionValue,
                            "Standard",
                            params[i].masterId
                        )
                        fragment.selectedQcParams.remove(params[i])
                        fragment.getViewModel().addQualityParam(type)
                    }
                }
            }
        }
    }

}
