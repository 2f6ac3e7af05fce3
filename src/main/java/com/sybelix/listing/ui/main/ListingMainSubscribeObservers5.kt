/*
 * Acts on the result of a force-update check: a loading state toggles the activity's progress, an
 * error shows a toast, and a success picks one of two update paths. When the response marks the
 * update as required, a dialog built from force_update_layout is shown whose button opens the
 * app's store page. Otherwise an InAppUpdate is created, kept on the activity as
 * inAppUpdateManager, and its onResume is called at once.
 */
package com.sybelix.listing.ui.main

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.R
import com.google.android.material.button.MaterialButton
import com.sybelix.common.datasource.network.models.forceUpdate.GetForceUpdateResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class ListingMainSubscribeObservers5(
    private val activity: ListingMainActivity
) : (ViewState) -> Unit {
    /**
     * A null exception message falls back to the exception's text. A success must carry GetForceUpdateResponse or the cast
     * throws.
     */
    override fun invoke(result: ViewState) {
        when (result) {
            is ResultError -> {
                CommonUtils.showShortToast(activity, result.exception.message ?: result.exception.toString())
            }
            is LoadingState -> activity.showProgress(result.isLoading)
            is ResultSuccess -> {
                if ((result.data as GetForceUpdateResponse).data.isRequiredForceUpdate) {
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Together with setCanceledOnTouchOutside(false), Back and taps outside cannot
                    // close the dialog, so the update button is its only control.
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.force_update_layout)

                    val window: Window? = dialog.window
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setCanceledOnTouchOutside(false)
                    val btnUpdate = dialog.findViewById<View>(R.id.updateBtn) as MaterialButton
                    btnUpdate.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=" + activity.packageName)
                        try {
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app can open the store link; the dialog stays up.
                        }
                    }
                    dialog.show()
                } else {
                    // Initialize InAppUpdate to handle optional updates
                    val inAppUpdate = InAppUpdate(activity)
                    activity.inAppUpdateManager = inAppUpdate
                    // onResume is called directly here right after creation, not left to a later
                    // lifecycle callback.
                    inAppUpdate.onResume()
                }
            }
        }
    }
}
