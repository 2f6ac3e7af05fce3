/*
 * Routes a click to one of many screens by a numeric kind: onClick casts the stored target to the
 * type that kind expects and calls into it, so each kind must be paired with a target of exactly
 * that type or the cast throws ClassCastException. Some kinds forward the view to the target's own
 * onClick, some navigate or start another activity and finish the current one, and some build a
 * confirmation dialog inline. Kinds 0 and 13 run the same install step on an InAppUpdateListener,
 * and any kind outside 0 to 14 falls to the TopupPlanAdapter branch. Nothing but target and kind
 * is kept, so every click with the same kind does the same work.
 */
package com.sybelix.trading.ui.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.sybelix.trading.ui.torneto.TorneToActivity
import com.sybelix.trading.ui.myTrades.buyer.shipments.BuyerShipmentFragment
import com.sybelix.trading.ui.myTrades.buyer.transactions.TransactionViewHolder
import com.sybelix.trading.ui.myTrades.seller.SellerTradeDetailActivity
import com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentListFragment
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.BuyRequestChooseBidFragment
import com.sybelix.trading.ui.tradeRequestSeller.chooseOffer.ChooseOfferFragment
import com.sybelix.trading.ui.tradeRequestSeller.offerDetail.ActionOfferDetailFragmentToSellerRequestMatchingFragment
import com.sybelix.trading.ui.tradeRequestSeller.offerDetail.OfferDetailFragment
import com.sybelix.trading.ui.tradeRequestSeller.requestStatus.SellRequestStatusFragment
import com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo.ViewTorneToFragmentFragment
import com.sybelix.trading.ui.wallet.walletDetails.AddMoneyActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.ui.intro.IntroActivity
import com.project.sybelix.ui.launchpad.InAppUpdate
import com.project.sybelix.ui.review.ReviewActivity
import com.project.sybelix.ui.subscriptions.adapter.TopupPlanAdapter

/** Shared click listener; [kind] selects which handler of [target] runs. */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view is used only by kinds 11, 12, 14 and the fallback branch, which pass it on;
     * every other kind ignores which view was clicked.
     */
    override fun onClick(view: View) {
        // Each branch casts target on every click, so a kind paired with the wrong target fails
        // only when the view is clicked, not when the handler is built.
        when (kind) {
            // Completes the flexible update through the listener's shared updateManager, the same
            // call the update snackbar's INSTALL action makes.
            0 -> { (target as InAppUpdateListener).updateManager.completeUpdate() }
            1 -> {
                // The dialog is built from the fragment's context and layoutInflater, so the
                // fragment must be attached, or requireContext throws IllegalStateException.
                val createContractFragment = target as BuyerShipmentFragment
                // Kinds 1 and 3 build the same confirmation dialog and differ only in the fragment
                // type and the trade screen that dials the help line.
                val dialogBuilder = MaterialAlertDialogBuilder(createContractFragment.requireContext(), com.sybelix.trading.R.style.MaterialAlertDialog_Rounded)
                // Inflated with a null parent and attachToRoot false, so the layout root's own
                // layout params are dropped and the dialog sizes the view.
                val dialogViewInflate = createContractFragment.layoutInflater.inflate(com.project.sybelix.R.layout.dialog_confirmation_traderequest, null, false)
                dialogBuilder.setView(dialogViewInflate)
                val alertDialog = dialogBuilder.create()

                // Neither back nor a touch outside closes this dialog; Cancel dismisses it and OK
                // hands it to the help-line listener.
                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                // show() comes before the lookups because the dialog's content view is only
                // installed when it is first shown; looked up earlier, these views would be null,
                // and the safe calls below skip any id the layout lacks.
                alertDialog.show()
                val requestIdTV = alertDialog.findViewById<MaterialTextView>(com.project.sybelix.R.id.request_id_tv)
                val dialogDescriptionTV = alertDialog.findViewById<MaterialTextView>(com.project.sybelix.R.id.dialogDescription)
                val dialogButtonOk = alertDialog.findViewById<Button>(com.project.sybelix.R.id.dialogButtonOk)
                val dialogButtonCancel = alertDialog.findViewById<Button>(com.project.sybelix.R.id.dialogButtonCancel)
                dialogDescriptionTV?.text = createContractFragment.getString(com.project.sybelix.R.string.pleaseconfirmcustomercare)
                // The shared confirmation layout has a request-id field that this help-line prompt
                // does not use, so it is hidden.
                requestIdTV?.visibility = View.GONE
                dialogButtonCancel?.setOnClickListener { alertDialog.dismiss() }
                // OK dials the help line as the trade screen's own customer care dialog does.
                dialogButtonOk?.setOnClickListener(MultiActionClickListener(8, createContractFragment.requireActivity(), alertDialog))
            }
            // Forwards to the listener held by the view holder's adapter, with no data about which
            // row was clicked.
            2 -> { (target as TransactionViewHolder).adapter.listener.onActionClicked() }
            3 -> {
                // Same dialog as kind 1, but OK casts the hosting activity to
                // SellerTradeDetailActivity and passes it the dialog, so this fragment must live
                // in that activity or the cast throws.
                val createContractFragment = target as ShipmentListFragment
                val dialogBuilder = MaterialAlertDialogBuilder(createContractFragment.requireContext(), com.sybelix.trading.R.style.MaterialAlertDialog_Rounded)
                val dialogViewInflate = createContractFragment.layoutInflater.inflate(com.project.sybelix.R.layout.dialog_confirmation_traderequest, null, false)
                dialogBuilder.setView(dialogViewInflate)
                val alertDialog = dialogBuilder.create()

                alertDialog.setCancelable(false)
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
                val requestIdTV = alertDialog.findViewById<MaterialTextView>(com.project.sybelix.R.id.request_id_tv)
                val dialogDescriptionTV = alertDialog.findViewById<MaterialTextView>(com.project.sybelix.R.id.dialogDescription)
                val dialogButtonOk = alertDialog.findViewById<Button>(com.project.sybelix.R.id.dialogButtonOk)
                val dialogButtonCancel = alertDialog.findViewById<Button>(com.project.sybelix.R.id.dialogButtonCancel)
                dialogDescriptionTV?.text = createContractFragment.getString(
                        com.project.sybelix.R.string.pleaseconfirmcustomercare)
                requestIdTV?.visibility = View.GONE
                dialogButtonCancel?.setOnClickListener { alertDialog.dismiss() }
                dialogButtonOk?.setOnClickListener {
                    (createContractFragment.requireActivity() as SellerTradeDetailActivity).openCallerNumber(alertDialog)
                }
            }
            4 -> {
                val createContractFragment = target as BuyRequestChooseBidFragment
                // sellOfferData travels to TorneToActivity under the key SellOfferData, which must
                // match the key that activity reads.
                val intent = Intent(createContractFragment.requireContext(), TorneToActivity::class.java)
                intent.putExtra("SellOfferData", createContractFragment.sellOfferData)
                createContractFragment.startActivity(intent)
                // The hosting activity is finished right after the new one starts, so back from
                // TorneToActivity does not return here.
                createContractFragment.requireActivity().finish()
            }
            5 -> {
                val createContractFragment = target as ChooseOfferFragment
                // onCreateOfferClick runs first and the hosting activity is finished afterwards,
                // so the offer chooser does not stay on the back stack.
                createContractFragment.onCreateOfferClick()
                createContractFragment.requireActivity().finish()
            }
            6 -> {
                val createContractFragment = target as OfferDetailFragment
                // The detail fragment's torneToData and chooseOfferData are passed unchanged as the
                // navigation arguments.
                val directions = ActionOfferDetailFragmentToSellerRequestMatchingFragment(createContractFragment.torneToData, createContractFragment.chooseOfferData)
                // findNavController throws IllegalStateException if the fragment has no
                // NavController, so this kind only works for a fragment hosted in a navigation
                // graph.
                createContractFragment.findNavController().navigate(directions)
            }

            7 -> {
                val createContractFragment = target as SellRequestStatusFragment
                // navigateUp pops this status screen back to the previous destination; its Boolean
                // result, false when there is nowhere to go, is ignored here.
                createContractFragment.findNavController().navigateUp()
            }
            8 -> {
                val createContractFragment = target as ViewTorneToFragmentFragment
                createContractFragment.verifyBusiness()
            }
            9 -> {

                val camera = target as AddMoneyActivity
                // The checks run in order, so only the first empty field gets an error and the
                // confirmation dialog appears only when both fields have text; for example, amount
                // 100 with an empty reference sets the reference error and shows no dialog.
                when {
                    // A null text does not count as empty here, because a null length compared
                    // with 0 is false.
                    camera.binding.inputAmountToPay.text?.length == 0 -> {
                        // Setting error shows the message on the field itself and stops this click
                        // there.
                        camera.binding.inputAmountToPay.error = camera.getString(com.project.sybelix.R.string.please_enter_the_amount)
                    }
                    camera.binding.inputPaymentReference.text?.length == 0 -> {
                        camera.binding.inputPaymentReference.error = camera.getString(com.project.sybelix.R.string.please_enter_the_reference_number)
                    }
                    else -> {
                        if (camera.binding.inputAmountToPay.length() != 0){
                            // Reuses the cancel-TorneTo dialog layout, replacing its icon, title
                            // and description with wallet payment confirmation content.
                            val builder = MaterialAlertDialogBuilder(camera, com.project.sybelix.R.style.MaterialAlertDialog_Rounded)
                            val customDialogView = LayoutInflater.from(camera).inflate(com.project.sybelix.R.layout.dialog_cancel_torneto, null)
                            builder.setView(customDialogView)
                            val alertDialog = builder.create()
                            alertDialog.show()
                            val dialogIcon = alertDialog.findViewById<ShapeableImageView>(com.project.sybelix.R.id.dialogIcon)
                            val dialogTitle = alertDialog.findViewById<TextView>(com.project.sybelix.R.id.dialogTitle)
                            val dialogDescription = alertDialog.findViewById<TextView>(com.project.sybelix.R.id.dialogDescription)
                            val dialogButtonOk = alertDialog.findViewById<MaterialButton>(com.project.sybelix.R.id.dialogButtonOk)
                            val dialogButtonCancel = alertDialog.findViewById<MaterialButton>(com.project.sybelix.R.id.dialogButtonCancel)

                            dialogIcon?.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    camera.resources,
                                    com.project.sybelix.R.drawable.ic_wallet_payment_confirm, null
                                )
                            )
                            dialogTitle?.text = camera.getString(com.project.sybelix.R.string.confirmation)
                            dialogDescription?.text = camera.getString(com.project.sybelix.R.string.are_you_sure_you_want_to_proceed)

                            // Unlike kinds 1 and 3, a touch outside closes this dialog, and both
                            // of its buttons simply dismiss it.
                            alertDialog.setCanceledOnTouchOutside(true)
                            dialogButtonCancel?.setOnClickListener {
                                alertDialog.dismiss()
                            }
                            dialogButtonOk?.setOnClickListener {
                                alertDialog.dismiss()
                            }
                        } else {
                            camera.binding.inputAmountToPay.error = camera.getString(com.project.sybelix.R.string.please_enter_the_right_amount)
                        }
                    }
                }
            }
            // Kind 10 switches the picker between calendar and text input, as its header toggle does.
            10 -> { (target as MaterialDatePicker<*>).requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick() }
            // Kinds 11, 12 and 14 hand the clicked view unchanged to the target's own onClick.
            11 -> { (target as IntroActivity).onClick(view) }

            12 -> { (target as InAppUpdate).onClick(view) }
            // Kind 13 installs the downloaded update of the trading screen's update listener.
            13 -> { (target as InAppUpdateListener).updateManager.completeUpdate() }

            14 -> { (target as ReviewActivity).onClick(view) }
            else -> {
                // Reached by any kind not matched above, including negative ones, so an unknown
                // kind throws ClassCastException here unless target is a TopupPlanAdapter.
                val subscribeAdapter = target as TopupPlanAdapter
                subscribeAdapter.onAddClicked(view)
            }
        }
    }
}
