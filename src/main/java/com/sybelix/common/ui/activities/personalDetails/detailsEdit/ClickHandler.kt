/*
 * Handles taps on the edit-profile form, and the constructor's kind picks the action. Kind 0
 * validates and saves, 1 and 2 ask the fragment's view model for the contact or billing address,
 * and any other value opens the profile-picture dialog. Saving reads the fragment's binding,
 * picked bitmap, upload part, picture URL and addresses. It then either requests an upload URL
 * first or updates the user directly. The dialog's camera, gallery and remove buttons hand off to
 * PersonalDetailsEditDialogClickListener with their own kinds.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import com.sybelix.common.R.style as StyleRes

class ClickHandler(
    private val fragment: PersonalDetailsEditFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                CommonUtils.hideFragmentKeyboard(fragment)
                fragment.binding.apply {
                    // Both name checks always run, so each empty field shows its error, but focus
                    // moves only to the first failing one. For example, with both names blank, the
                    // first name gets focus.
                    var isValid = true
                    if (inputFirstName.text?.trim().isNullOrEmpty()) {
                        edtFirstName.error = "This field is required"
                        inputFirstName.requestFocus()
                        isValid = false
                    }
                    if (inputLastName.text?.trim().isNullOrEmpty()) {
                        edtLastName.error = "This field is required"
                        if (isValid) inputLastName.requestFocus()
                        isValid = false
                    }
                    // Email is optional. An empty field skips the check, while a non-empty value
                    // that fails the pattern stops the handler at once, even if both names passed.
                    if (inputEmail.length() > 0) {
                        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(
                                inputEmail.text.toString().trim()
                            ).matches()) {
                            edtEmail.error = "Enter valid Email address !"
                            if (isValid) inputEmail.requestFocus()
                            return
                        }
                    }
                    if (isValid) {
                        // A picked bitmap means a new picture must be uploaded before saving, so
                        // an upload URL is requested instead of updating the user. uploadPart must
                        // be set whenever selectedBitmap is, or the !! throws.
                        if (fragment.selectedBitmap != null) {
                            fragment.viewModel.setStateEvent(
                                FetchUploadUrlPublic(
                                    file = fragment.uploadPart!!
                                )
                            )
                        } else {
                            fragment.viewModel.updateUser(
                                inputFirstName.text.toString(),
                                inputLastName.text.toString(),
                                inputEmail.text.toString(),
                                if (fragment.userProfilePicUrl.isEmpty()) "" else fragment.userProfilePicUrl,
                                fragment.contactAddress,fragment.billingAddress
                            )
                        }
                    }
                }
            }

            1 -> {
                fragment.viewModel.getContactAddress()
            }

            2->{
                fragment.viewModel.getBillingAddress()
            }
            else -> {
                val dialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext(),StyleRes.MaterialAlertDialog_Rounded)

                val inflater = LayoutInflater.from(fragment.requireContext())
                val dialogView = inflater.inflate(LayoutRes.dialog_image_picker, null)
                dialogBuilder.setView(dialogView)

                val dialog = dialogBuilder.create()

                dialog.setCanceledOnTouchOutside(true)
                dialog.show()

                // These lookups come after show() because an AlertDialog installs its custom view
                // only when it is shown, and before that they return null.
                val cameraButton: MaterialButton? = dialog.findViewById(IdRes.btn_camera)
                val galleryButton: MaterialButton? = dialog.findViewById(IdRes.btn_gallery)
                val btnRemove: ImageView = dialog.findViewById<ImageView>(IdRes.ivRemove)!!
                // The remove icon starts visible and is hidden only in the branch below that
                // handles the case with no picture.
                btnRemove.visibility = View.VISIBLE
                val dialogImage: ImageView? = dialog.findViewById(IdRes.icon)
                val selectedBitmap = fragment.selectedBitmap
                if (selectedBitmap != null && dialogImage != null) {
                    dialogImage.setImageBitmap(selectedBitmap)
                }
                val profilePic = fragment.userProfilePicUrl

                // A stored URL takes priority. Glide loads it into the dialog image, replacing any
                // bitmap set above, and the dialog's icon view must exist or the !! throws.
                if (profilePic.isNotEmpty()) {
                    Glide.with(fragment.requireContext())
                        .load(fragment.userProfilePicUrl)
                        .placeholder(DrawableResources.ic_profile_circle)
                        .error(DrawableResources.ic_profile_circle)
                        .into(dialogImage!!)
                    btnRemove.visibility = View.VISIBLE
                } else if (fragment.selectedBitmap==null) {
                    Glide.with(fragment.requireContext())
                        .load(DrawableResources.ic_profile_circle)
                        .placeholder(DrawableResources.ic_profile_circle)
                        .error(DrawableResources.ic_profile_circle)
                        .into(fragment.binding.imgProfilePic)

                    fragment.userProfilePicUrl = ""

                    btnRemove.visibility = View.GONE
                }
                else {
                    dialogImage!!.setImageBitmap(fragment.selectedBitmap)
                    btnRemove.visibility = View.VISIBLE
                }
                // Each tap creates a listener that receives this dialog and the fragment. The
                // kinds 2, 3 and 4 distinguish the camera, gallery and remove buttons.
                cameraButton?.setOnClickListener {
                    PersonalDetailsEditDialogClickListener(dialog, fragment, 2).onClick(it)
                }

                galleryButton?.setOnClickListener {
                    PersonalDetailsEditDialogClickListener(dialog, fragment, 3).onClick(it)
                }

                btnRemove.setOnClickListener {
                    PersonalDetailsEditDialogClickListener(dialog, fragment, 4).onClick(it)
                }

            }
        }
    }

}
