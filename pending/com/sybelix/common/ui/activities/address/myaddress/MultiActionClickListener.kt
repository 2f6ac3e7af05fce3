package com.sybelix.common.ui.activities.address.myaddress

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import com.sybelix.common.ui.activities.rating.AddRatingActivity
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusFragment
import com.google.android.gms.measurement.internal.w
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import images.ImageAdapter
import images.ImageSelectedPayload
import images.ImageUnselectedPayload
import app.trades.ui.ShipmentAdapter
import com.nguyenhoanglam.imagepicker.R as ImagePickerR

// Click listener shared by several screens; [kind] picks the action and what [owner] and [target] hold.
class MultiActionClickListener : View.OnClickListener {
    /**
     * Kind 0 is the address menu, 1 is the rating alert, 2 is shipment payment, and any other
     * value is an image pick.
     */
    val kind: Int
    val position: Int
    val owner: Any
    val target: Any

    constructor(
        position: Int,
        alert: AlertDialog,
        actionsService: AddRatingActivity
    ) {
        // Kind 1 closes the rating dialog. Position 1 also finishes the rating screen.
        kind = 1
        this.position = position
        owner = actionsService
        target = alert
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 opens the edit/delete menu for the address row at [position], anchored on
                // that row's menu button.
                val addressAdapter = owner as AddressListAdapter
                val buttonItem = target as AddressViewHolder
                val popupMenu = PopupMenu(addressAdapter.context, buttonItem.menuButton)
                popupMenu.inflate(R.menu.menu_address)
                popupMenu.setOnMenuItemClickListener(
                    AddressMenuClickListener(
                        addressAdapter,
                        position
                    )
                )
                popupMenu.show()
            }

            1 -> {
                val actionsService = owner as AddRatingActivity
                val alert = target as AlertDialog
                // Only position 1 finishes the activity; any other value just dismisses the alert.
                if (position == 1) {
                    actionsService.finish()
                }
                alert.dismiss()
            }

            2 -> {
                val item = owner as ShipmentAdapter
                val shipment = target as BuyerTradeDetailedResponse.Data.Shipment
                val tradeId = item.tradeId
                // The shipment unit is converted to a double before it is passed on with the
                // adapter's trade values.
                val unit = shipment.unit.toDouble()
                val unitPrice = item.unitPrice
                val status = item.paymentStatus.status
                val totalValue = item.totalValue
                (item.tradeStatusFragment as TradeStatusFragment).handlePaymentStatus(
                    position,
                    tradeId,
                    unit,
                    unitPrice,
                    status,
                    totalValue,
                )
            }

            else -> {
                val imageAdapter = owner as ImageAdapter
                val image = target as Image
                val config = imageAdapter.config
                val listener = imageAdapter.listener
                // In multiple mode a tap toggles the image in the selection; otherwise the tap
                // ends the picker with that one image.
                if (config.y) {
                    // Multiple mode: toggle the image in the selection
                    val selectedImages = imageAdapter.selectedImages
                    // Images are matched on field c rather than by identity, so an equal image
                    // from another load still counts as selected. A value of -1 means it is not
                    // selected.
                    var selectedIndex = -1
                    for (i in selectedImages.indices) {
                        if (selectedImages[i].c == image.c) {
                            selectedIndex = i
                            break
                        }
                    }
                    if (selectedIndex != -1) {
                        selectedImages.removeAt(selectedIndex)
                        // The payload lets the adapter redraw only the selection state instead of
                        // rebinding the whole item.
                        imageAdapter.notifyItemChanged(position, ImageUnselectedPayload())
                        // Refresh the images that are still selected
                        val images = imageAdapter.images
                        val indexes = ArrayList<Int>()
                        // After a removal, the remaining selected images are redrawn, since their
                        // shown state may depend on their place in the selection. Selected images
                        // missing from the current list are skipped.
                        for (selectedImage in selectedImages) {
                            for (i in images.indices) {
                                if (images[i].c == selectedImage.c) {
                                    indexes.add(i)
                                    break
                                }
                            }
                        }
                        for (index in indexes) {
                            imageAdapter.notifyItemChanged(index, ImageSelectedPayload())
                        }
                    } else {
                        val maxSize = config.C
                        // At the limit the tap is refused and the selection is left unchanged. The
                        // custom message Q wins over the default text, which has the limit filled
                        // in.
                        if (selectedImages.size >= maxSize) {
                            val context = imageAdapter.context
                            val message = config.Q ?: String.format(
                                context.resources.getString(ImagePickerR.string.imagepicker_msg_limit_images),
                                maxSize
                            )
                            w.i(context, message)
                            // Returning here skips pushing the selection to the view model,
                            // because nothing changed.
                            return
                        }
                        selectedImages.add(image)
                        imageAdapter.notifyItemChanged(position, ImageSelectedPayload())
                    }
                    val activity = listener as ImagePickerActivity
                    // The whole selection list is published after every toggle, so observers
                    // always see the current set.
                    activity.viewModel.b().value = selectedImages
                    return
                }
                // Single mode: return the picked image right away
                val activity = listener as ImagePickerActivity
                val pickedImages = ArrayList<Image>()
                pickedImages.add(image)
                val intent = Intent()
                // The result is always a list, even in single mode, so callers read one extra key
                // with one type.
                intent.putParcelableArrayListExtra("ImagePickerImages", pickedImages)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    /**
     * The kind passed in must match the types of adapter and target, or the casts in onClick will
     * throw.
     */
    constructor(
        adapter: RecyclerView.Adapter<*>,
        target: Any,
        position: Int,
        kind: Int
    ) {
        this.kind = kind
        owner = adapter
        this.target = target
        this.position = position
    }

    constructor(
        item: ShipmentAdapter,
        position: Int,
        shipment: BuyerTradeDetailedResponse.Data.Shipment
    ) {
        kind = 2
        owner = item
        this.position = position
        target = shipment
    }
}
