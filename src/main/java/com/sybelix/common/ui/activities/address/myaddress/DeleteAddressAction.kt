/*
 * When invoked with an address id, this action stores the id on the AddressListAdapter and reads
 * the address at its fixed position from visibleAddresses. It then builds a rounded dialog from a
 * shared layout and replaces that layout's title, message, icon and button labels with delete
 * strings. The yes button gets a DispatchingClickListener with the dialog, code 1, the address and
 * the adapter's onItemClickListener. The no button gets a DismissDialogClickListener with code 2.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.view.LayoutInflater
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

// Shows a confirmation dialog before deleting the address at the bound position.
internal class DeleteAddressAction(
  private val owner: AddressListAdapter,
  private val position: Int
) : Function1<Long, Unit> {
  public override fun invoke(addressId: Long) {
    owner.addressId = addressId
    // The position is fixed when the action is built, so this read throws if the list has fewer
    // than position + 1 entries.
    val address = owner.visibleAddresses[position]
    val currentPosition = owner.onItemClickListener
    val builder =
        MaterialAlertDialogBuilder(currentPosition.requireContext(),
            R.style.MaterialAlertDialog_Rounded)
    val popupView =
        LayoutInflater.from(currentPosition.requireContext())
            .inflate(R.layout.dialog_cancel_subscription, null)
    val dialog = builder
        .setView(popupView)
        .create()
    dialog.apply {
      setCanceledOnTouchOutside(true)
      // The dialog is shown before any lookups because an AlertDialog installs the setView content
      // only when it is shown.
      if (!isShowing) {
        show()
      }

      // The title and description use !!, so a layout without them fails here, while the icon and
      // buttons are optional through ?.
      findViewById<MaterialTextView>(R.id.dialogTitle)!!.text =
        currentPosition.getString(R.string.delete_confirmation)
      val dialogDescription = findViewById<MaterialTextView>(R.id.dialogDescription)!!
      dialogDescription.text =
        currentPosition.getString(R.string.delete_address_msg)
      val imageIcon = findViewById<CircleImageView>(R.id.dialogIcon)
      imageIcon?.setImageResource(R.drawable.icon_delete_big)
      val dialogButtonCancel = findViewById<MaterialButton>(R.id.dialogButtonCancel)
      val dialogButtonSuccess = findViewById<MaterialButton>(R.id.dialogButtonOk)
      dialogButtonSuccess?.text =
        currentPosition.getString(R.string.text_yes)
      dialogButtonCancel?.text =
        currentPosition.getString(R.string.text_No)
      dialogButtonSuccess?.setOnClickListener(
          DispatchingClickListener(this, 1, address, currentPosition))
      dialogButtonCancel?.setOnClickListener(DismissDialogClickListener(this, 2))
    }
  }
}
