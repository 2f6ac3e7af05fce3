/*
 * Binds a seller's list of shipments into cards that show the shipment number, expected delivery,
 * quantity, status and two document slots: an eWay bill and an invoice. onBindViewHolder first
 * resets every slot view. It then picks one of two layouts: when either unlock flag is set the
 * slots are editable, with remove icons and upload prompts; otherwise the status decides whether
 * stored images are only shown or wait prompts appear. A status-colour pass and a final pass for
 * documents verified as "Success" then override earlier visibility, so the order of these three
 * stages matters. Clicks go to small listener objects built from this adapter, the shipment and an
 * integer code, and the two public helpers open an image viewer or a blocking message dialog on
 * the adapter's context.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

import com.stfalcon.imageviewer.StfalconImageViewer
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.sybelix.trading.ui.myTrades.ShipmentStatus
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import databinding.ListItemShipmentDetailsBinding

class ShipmentDetailsAdapter(
    shipments: ArrayList<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment>,
    val context: Context,
    val listener: ShipmentListFragment,
    private val isInteractive: Boolean,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same list object the caller passed in, not a copy, so the item count and binding
     * follow any later change the caller makes to that list once the adapter is notified.
     */
    private val shipments: ArrayList<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment>

    init {
        this.shipments = shipments
    }

    /**
     * Every row uses one layout and viewType is ignored, so each holder this adapter creates is a
     * ShipmentViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_shipment_details,
            parent,
            false
        )
        // The binding is created once per holder here, so onBindViewHolder can reach the row's
        // views through viewHolder.binding without further lookups.
        return ShipmentViewHolder(this, ListItemShipmentDetailsBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ShipmentViewHolder.
        val viewHolder: ShipmentViewHolder = holder as ShipmentViewHolder
        val shipment: SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment =
            shipments[position]
        with(viewHolder.binding) {
            // The label and number are joined with a space. For example, shipmentNumber 3 gives
            // the text_shipment string followed by " 3".
            shipmentNumberListTv.text =
                this@ShipmentDetailsAdapter.context.getString(R.string.text_shipment) + " " + shipment?.shipmentNumber
            deliveryExpectedTv2.text = shipment?.expectedDelivery?.expectedDeliveryInfo
            // Quantity and unit are joined with a space, so quantity 10 and unit "kg" show as "10
            // kg".
            quantityDtlTv.text = "${shipment?.quantity} ${shipment?.unit}"
            shipmentStatusFalseTv.text = shipment?.shipmentStatus
            // Holders are recycled, so every slot view is put back to a known base state before
            // the branches below turn parts of it on.
            shipmentViewLayout.visibility = View.GONE
            ewayBillImage.visibility = View.VISIBLE
            invoiceImage.visibility = View.VISIBLE
            ivRemoveEwayBill.visibility = View.GONE
            ivRemoveInvoice.visibility = View.GONE
            ewayBillTick.visibility = View.GONE
            invoiceTick.visibility = View.GONE
            // Both flags are forced with !!. Because || short-circuits, invoiceUnlockFlag is only
            // read, and must only be non-null, when unlockFlag is false.
            if (shipment?.unlockFlag!! || shipment?.invoiceUnlockFlag!!) {
                shipmentViewLayout.visibility = View.VISIBLE
                // Inside apply, visibility and text refer to rejectCard, while the slot views
                // still resolve through the outer binding receiver.
                rejectCard.apply {
                    // A slot counts as filled only when the document exists and its image string
                    // is non-null and non-empty. An empty string takes the upload-prompt path.
                    if (shipment?.eWayBill != null && shipment.eWayBill?.image!=null && shipment.eWayBill?.image?.length!! > 0) {
                        if(shipment.eWayBill?.isVerified.equals("Failed")) {
                            visibility = View.VISIBLE
                            text = shipment.rejectMessage
                        }
                        else
                        {
                            visibility = View.GONE
                        }
                        uploadEwayDescription.visibility = View.GONE
                        Glide.with(this@ShipmentDetailsAdapter.context)
                            .load(shipment.eWayBill!!.image)
                            .placeholder(R.drawable.ic_placeholder)
                            .into(ewayBillImage)
                        // Each listener gets a distinct integer: the eWay image uses 0 here and 1
                        // on the invoice image, while the locked branches use 2 to 5. This keeps
                        // the click sites apart.
                        ewayBillImage.setOnClickListener(
                            ShipmentDocumentClickListener(this@ShipmentDetailsAdapter,  shipment, 0)
                        )
                        // The item listener codes are 0 for the eWay remove icon, 1 for the eWay
                        // upload prompt, 2 for the invoice remove icon and 3 for the invoice
                        // upload prompt.
                        ivRemoveEwayBill.apply {
                            visibility = View.VISIBLE
                            setOnClickListener(
                                ShipmentItemClickListener(this@ShipmentDetailsAdapter, shipment,viewHolder,0)
                            )
                        }
                    } else {
                        ivRemoveEwayBill.visibility = View.GONE
                        uploadEwayDescription.visibility = View.VISIBLE
                        uploadEwayDescription.setOnClickListener(
                            ShipmentItemClickListener(this@ShipmentDetailsAdapter, shipment,viewHolder,1)
                        )
                    }
                    // This branch can only make rejectCard visible and never hides it. So the card
                    // ends up shown if either document is marked "Failed", and the eWay branch's
                    // GONE is kept when the invoice has not failed. Both failures show the same
                    // rejectMessage.
                    if (shipment?.invoice != null  && shipment.invoice?.image!=null && shipment.invoice?.image?.length!! > 0) {
                        if(shipment.invoice?.isVerified.equals("Failed")) {
                            text = shipment.rejectMessage
                            visibility = View.VISIBLE
                        }
                        uploadInvoiceDescription.visibility = View.GONE
                        Glide.with(this@ShipmentDetailsAdapter.context)
                            .load(shipment.invoice!!.image)
                            .placeholder(R.drawable.ic_placeholder)
                            .into(invoiceImage)
                        invoiceImage.setOnClickListener(
                            ShipmentDocumentClickListener(this@ShipmentDetailsAdapter,  shipment, 1)
                        )
                        ivRemoveInvoice.apply {
                            visibility = View.VISIBLE
                            setOnClickListener(
                                ShipmentItemClickListener(this@ShipmentDetailsAdapter, shipment,viewHolder, 2)
                            )
                        }
                    } else if (shipment.invoiceUnlockFlag!!) {
                        ivRemoveInvoice.visibility = View.GONE
                        uploadInvoiceDescription.visibility = View.VISIBLE
                        uploadInvoiceDescription.setOnClickListener(
                            ShipmentItemClickListener(this@ShipmentDetailsAdapter, shipment,viewHolder,3)
                        )
                    }
                }
            } else {
                // In the locked state the remove icons stay hidden from the reset above. Only
                // DELIVERED and SHIPPED show stored images; any other status gets wait prompts.
                when (shipment?.shipmentStatus) {
                    ShipmentStatus.DELIVERED.label -> {
                        if (shipment.eWayBill != null && shipment.eWayBill?.image!=null && shipment.eWayBill?.image?.length!! > 0) {
                            uploadEwayDescription.visibility = View.GONE
                            // DELIVERED marks each present document with a tick. SHIPPED below
                            // shows the same images without ticks.
                            ewayBillTick.visibility = View.VISIBLE
                            Glide.with(this@ShipmentDetailsAdapter.context)
                                .load(shipment.eWayBill!!.image)
                                .placeholder(R.drawable.ic_placeholder)
                                .into(ewayBillImage)
                            ewayBillImage.setOnClickListener(
                                ShipmentDocumentClickListener(this@ShipmentDetailsAdapter,shipment,2))
                        } else {
                            uploadEwayDescription.visibility = View.VISIBLE
                        }
                        if (shipment.invoice != null && shipment.invoice?.image!=null && shipment.invoice?.image?.length!! > 0) {
                            uploadInvoiceDescription.visibility = View.GONE
                            invoiceTick.visibility = View.VISIBLE
                            Glide.with(this@ShipmentDetailsAdapter.context)
                                .load(shipment.invoice!!.image)
                                .placeholder(R.drawable.ic_placeholder)
                                .into(invoiceImage)
                            invoiceImage.setOnClickListener(ShipmentDocumentClickListener(this@ShipmentDetailsAdapter,shipment,3))
                        } else {
                            uploadInvoiceDescription.visibility = View.VISIBLE
                        }
                    }
                    ShipmentStatus.SHIPPED.label -> {
                        if (shipment.eWayBill != null && shipment.eWayBill?.image!=null && shipment.eWayBill?.image?.length!! > 0) {
                            uploadEwayDescription.visibility = View.GONE
                            ewayBillTick.visibility = View.GONE

                            Glide.with(this@ShipmentDetailsAdapter.context)
                                .load(shipment.eWayBill!!.image)
                                .placeholder(R.drawable.ic_placeholder)
                                .into(ewayBillImage)
                            ewayBillImage.setOnClickListener(
                                ShipmentDocumentClickListener(this@ShipmentDetailsAdapter,shipment,4))
                        } else {
                            uploadEwayDescription.visibility = View.VISIBLE
                        }
                        if (shipment.invoice != null && shipment.invoice?.image!=null && shipment.invoice?.image?.length!! > 0) {
                            uploadInvoiceDescription.visibility = View.GONE
                            invoiceTick.visibility = View.GONE

                            Glide.with(this@ShipmentDetailsAdapter.context)
                                .load(shipment.invoice!!.image)
                                .placeholder(R.drawable.ic_placeholder)
                                .into(invoiceImage)
                            invoiceImage.setOnClickListener(ShipmentDocumentClickListener(this@ShipmentDetailsAdapter,shipment,5))
                        } else {
                            uploadInvoiceDescription.visibility = View.VISIBLE
                        }
                    }
                    else -> {

                        // The images are hidden, and both prompts get a wait listener: code 0 for
                        // the eWay bill and 1 for the invoice.
                        ivRemoveInvoice.visibility = View.GONE
                        ivRemoveEwayBill.visibility = View.GONE
                        uploadInvoiceDescription.visibility = View.VISIBLE
                        uploadEwayDescription.visibility = View.VISIBLE
                        invoiceImage.visibility = View.GONE
                        ewayBillImage.visibility = View.GONE
                        uploadEwayDescription.setOnClickListener(ShipmentWaitClickListener(this@ShipmentDetailsAdapter,0))
                        uploadInvoiceDescription.setOnClickListener(ShipmentWaitClickListener(this@ShipmentDetailsAdapter,1))
                    }
                }
            }
            // This runs after the layout branches and only sets the status text colour. The one
            // exception is DELIVERED, which also re-shows the layout.
            when (shipment?.shipmentStatus) {
                ShipmentStatus.PENDING.label -> {
                    shipmentStatusFalseTv.setTextColor(
                        ContextCompat.getColor(
                            this@ShipmentDetailsAdapter.context,
                            R.color.carrotOrange
                        )
                    )
                }
                ShipmentStatus.APPROVED.label -> {
                    shipmentStatusFalseTv.setTextColor(
                        ContextCompat.getColor(
                            this@ShipmentDetailsAdapter.context,
                            R.color.accept
                        )
                    )
                }
                ShipmentStatus.NOT_SHIPPED.label -> {
                    shipmentStatusFalseTv.setTextColor(
                        ContextCompat.getColor(
                            this@ShipmentDetailsAdapter.context,
                            R.color.reject
                        )
                    )
                }
                ShipmentStatus.SHIPPED.label -> {
                    shipmentStatusFalseTv.setTextColor(
                        ContextCompat.getColor(
                            this@ShipmentDetailsAdapter.context,
                            R.color.havelockBlue
                        )
                    )
                }
                ShipmentStatus.DELAYED.label -> {
                    shipmentStatusFalseTv.setTextColor(
                        ContextCompat.getColor(
                            this@ShipmentDetailsAdapter.context,
                            R.color.carrotOrange
                        )
                    )
                }
                ShipmentStatus.DELIVERED.label -> {
                    shipmentStatusFalseTv.setTextColor(
                        ContextCompat.getColor(
                            this@ShipmentDetailsAdapter.context,
                            R.color.accept
                        )
                    )
                    // Without this, a locked DELIVERED shipment would keep the documents layout
                    // hidden from the reset, even though its branch above filled in images and
                    // ticks.
                    shipmentViewLayout.visibility = View.VISIBLE
                }
            }
            // This runs last, so a verified document always shows its tick and loses its remove
            // icon, whatever the earlier branches set. Its card is also made non-clickable.
            if (shipment?.eWayBill?.isVerified == "Success") {
                ewayBillTick.visibility = View.VISIBLE
                ivRemoveEwayBill.visibility = View.GONE
                materialCardviewEbill.isClickable = false
            }
            if (shipment?.invoice?.isVerified == "Success") {
                invoiceTick.visibility = View.VISIBLE
                ivRemoveInvoice.visibility = View.GONE
                materialCardviewInvoice.isClickable = false
            }
        }
    }

    override fun getItemCount(): Int {
        return shipments.size
    }

    /**
     * A null list becomes empty, and the viewer opens on the first entry. CallbackRouter with this
     * adapter and 26 fills the viewer's image-loader argument.
     */
    fun showShipmentOptions(options: List<String?>?) {
        StfalconImageViewer.Builder(
            context,
            options.orEmpty(),
            CallbackRouter(this, 26)
        ).withStartPosition(0).show()
    }

    /**
     * Builds a non-cancelable dialog from dialog_success, with a rejection icon, a "please wait"
     * title and the given message. Only the OK button closes it.
     */
    fun showErrorDialog(message: String?) {
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_success, null, false)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCancelable(false)
        // show() must come before the findViewById calls, because the dialog's content view is
        // installed when it is first shown. Before that, the lookups could return null and the !!
        // below would throw.
        dialog.show()

        val iconImageView =
            dialog.findViewById<CircleImageView>(R.id.dialogIcon)!!
        // Passing a null theme loads the drawable without theme attributes applied.
        iconImageView.setImageDrawable(context.resources.getDrawable(R.drawable.ic_rejection, null))

        val titleTextView =
            dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
        titleTextView.text = context.getString(R.string.text_please_wait)

        val descriptionTextView =
            dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
        // A null message leaves the description empty.
        descriptionTextView.text = message

        val dialogButton = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
        dialogButton.text = context.getString(R.string.btn_ok)

        dialogButton.setOnClickListener { dialog.dismiss() }
    }
}
