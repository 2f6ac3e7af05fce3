/*
 * Turns a click on a shipment row into one of four actions chosen by the click code. Every branch
 * works on the adapter's listener: it stores the row position in retryCount, then either sends a
 * removal state event to the listener's viewModel or opens the image picker dialog. Dialog
 * branches also set selectedSellerId and cameraPermissionRequested on the listener. They hand each
 * dialog card a ShipmentClickListener with its own numeric code.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

import android.view.LayoutInflater
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.trading.R.style as Styles
import com.sybelix.trading.R.id as Ids
import com.sybelix.trading.R.layout as Layouts
import app.resources2.StringResources as Strings

/**
 * Handles the clicks on a shipment row. [click] selects the action:
 * 0 and 2 send a removal event for the shipment, 1 and any other value
 * open the image picker dialog once the payment is completed.
 */
class ShipmentItemClickListener(
    private val adapter: ShipmentDetailsAdapter,
    private val shipment: SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment?,
    private val viewHolder: ShipmentViewHolder,
    private val click: Int,
): View.OnClickListener {
    override fun onClick(view: View?) {
        when(click) {
            0 -> with(adapter.listener) {
                // The position is read when the click happens, not when this listener was built,
                // so it follows the row's current place in the adapter.
                val bindingAdapterPosition = viewHolder.absoluteAdapterPosition
                apply {
                    // If the shipment or its id is null, nothing is sent and retryCount keeps its
                    // old value.
                    shipment?.shipmentId?.let {
                        retryCount = bindingAdapterPosition
                        viewModel.setStateEvent(RemoveEWayBill(it))
                    }
                }
            }
            1 -> with(adapter.listener) {
                val bindingAdapterPosition = viewHolder.absoluteAdapterPosition
                apply {
                    val sellerTradeDetails = sellerData
                    // The check is an exact, case-sensitive match, so any other payment status
                    // only shows the toast.
                    if(sellerTradeDetails.paymentStatus == "Completed") {
                        retryCount = bindingAdapterPosition
                        val builder = MaterialAlertDialogBuilder(requireContext(), Styles.MaterialAlertDialog_Rounded).apply {
                            val view = LayoutInflater.from(requireContext())
                                .inflate(Layouts.dialog_image_picker_mytrades, null)
                            setView(view)
                        }
                        with(builder) {
                            // The !! throws a NullPointerException here if this listener was built
                            // with a null shipment, after retryCount has already been set.
                            selectedSellerId = shipment!!.shipmentId
                            // Code 1 sets this flag to true, while the else branch sets it to
                            // false; that is the only listener state the two dialog paths set
                            // differently.
                            cameraPermissionRequested = true
                            val dialog = create()
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.show()
                            // The cards are looked up after show(), and the safe calls leave a
                            // card without a click handler if its id is not found in the dialog.
                            val materialCardViewCamera = dialog.findViewById<MaterialCardView>(Ids.materialCardViewCamera)
                            val materialCardViewEbiller = dialog.findViewById<MaterialCardView>(Ids.materialCardViewEBiller)
                            // This path gives the camera and e-biller cards codes 2 and 3, while
                            // the else path gives them 0 and 1 for the same layout.
                            materialCardViewCamera?.setOnClickListener(ShipmentClickListener(dialog,this@apply,2))
                            materialCardViewEbiller?.setOnClickListener(ShipmentClickListener(dialog,this@apply,3))
                        }
                    } else {
                        CommonUtils.showShortToast(requireContext(),resources.getString(Strings.payment_complete))
                    }
                }
            }
            2 -> with(adapter.listener) {
                val bindingAdapterPosition = viewHolder.absoluteAdapterPosition
                apply {
                    shipment?.shipmentId?.let {
                        retryCount = bindingAdapterPosition
                        // Same path as code 0, except it sends RemoveInvoice instead of
                        // RemoveEWayBill.
                        viewModel.setStateEvent(RemoveInvoice(it))
                    }
                }
            }
            else -> with(adapter.listener) {
                val bindingAdapterPosition = viewHolder.absoluteAdapterPosition
                apply {
                    val sellerTradeDetails = sellerData
                    if(sellerTradeDetails.paymentStatus == "Completed") {
                        retryCount = bindingAdapterPosition
                        val builder = MaterialAlertDialogBuilder(requireContext(), Styles.MaterialAlertDialog_Rounded).apply {
                            val view = LayoutInflater.from(requireContext())
                                .inflate(Layouts.dialog_image_picker_mytrades, null)
                            setView(view)
                        }
                        // Any code other than 0, 1 or 2 reaches this dialog path, so for example 3
                        // or -1 behaves the same.
                        with(builder.create()) {
                            setCanceledOnTouchOutside(true)
                            show()
                            val materialCardViewCamera = findViewById<MaterialCardView>(Ids.materialCardViewCamera)
                            val materialCardViewEbiller = findViewById<MaterialCardView>(Ids.materialCardViewEBiller)
                            selectedSellerId = shipment!!.shipmentId
                            // Unlike code 1, selectedSellerId and this flag are set only after the
                            // dialog is shown.
                            cameraPermissionRequested = false
                            materialCardViewCamera?.setOnClickListener(ShipmentClickListener(this,this@apply,0))
                            materialCardViewEbiller?.setOnClickListener(ShipmentClickListener(this,this@apply,1))

                        }
                    } else {
                        // When the payment is not completed, nothing on the listener is changed
                        // and only the toast appears.
                        CommonUtils.showShortToast(requireContext(),resources.getString(Strings.payment_complete))
                    }
                }
            }
        }
    }
}
