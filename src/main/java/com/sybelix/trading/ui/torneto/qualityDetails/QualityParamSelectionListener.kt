/*
 * Handles the OK click of a multi-choice dialog. It dismisses the dialog, then turns each checked
 * QCParams into a QCParamType marked "Standard". It removes that QCParams from the fragment's
 * qualityParams and passes the new value to the view model's selection. Both mode branches do the
 * same work. checkedItems and remainingParams are matched by index, so checkedItems must not be
 * longer than remainingParams.
 */
package com.sybelix.trading.ui.torneto.qualityDetails

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParams

class QualityParamSelectionListener(
  private val dialog: AlertDialog,
  private val fragment: QualityDetailsFragment,
  private val remainingParams: MutableList<QCParams>,
  private val mode: Int): View.OnClickListener {
  override fun onClick(it: View?) {
    when(mode) {
      0 -> {
        fragment.apply {
          dialog.dismiss()
          // checkedItems, qualityParams and viewModel resolve to members of the fragment through
          // apply.
          for (index in checkedItems.indices) {
            if (checkedItems[index]) {
              val qualityParam = QCParamType(
                name = remainingParams[index].name,
                baseValue = remainingParams[index].baseValue,
                rejectionValue = remainingParams[index].rejectionValue,
                qcParamType = "Standard",
                masterId = remainingParams[index].masterId
              )
              // Removal matches by equals on QCParams. Only base and rejection values, name and
              // masterId are carried into the new QCParamType.
              qualityParams.remove(remainingParams[index])
              viewModel.addQualityParam(qualityParam)
            }
          }
        }
      }else -> {
      fragment.apply {
        dialog.dismiss()
        for (index in checkedItems.indices) {
          if (checkedItems[index]) {
            val qualityParam = QCParamType(
              name = remainingParams[index].name,
              baseValue = remainingParams[index].baseValue,
              rejectionValue = remainingParams[index].rejectionValue,
              qcParamType = "Standard",
              masterId = remainingParams[index].masterId
            )
            qualityParams.remove(remainingParams[index])
            viewModel.addQualityParam(qualityParam)
          }
        }
      }
    }
    }
  }
}
