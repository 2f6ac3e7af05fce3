/*
 * One click listener whose work is chosen by types. With 1, it records the click time on a
 * ClickTracker. With 0, it takes the country picked in a business-details binding and applies it
 * to the fragment: it saves the dial code and flag address, fills both code fields, copies them
 * into the listing request, loads both flags and closes the sheet. With any other value, it passes
 * a web-view binding's item to that binding's listener.
 */
package listeners

import android.view.View
import app.ui.binding2.WebViewBindingImpl
import clicks.ClickTracker
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsFragment
import com.sybelix.listing.ui.createBusinessListing.businessDetails.loadUrl
import ui.binding.BusinessDetailsBindingImpl

class ActionClickListener(private val impl_Id: Any?, sourceId: Int, private val types: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (types) {
            1 -> {
                val self = impl_Id as ClickTracker
                val previousClickTime = self.lastClickTime
                // Stores the time of this click, in milliseconds.
                self.lastClickTime = System.currentTimeMillis()
            }
            0 -> {
                val self = impl_Id as BusinessDetailsBindingImpl
                 val  item = self.viewState
                 val listener = self.viewModel
                 // With no listener set, the click does nothing.
                 if (listener == null) Unit
                else
                (listener as BusinessDetailsFragment).let { listen ->
                     val dialCode = item.dial_code
                     // The dial code must be non-null; the !! throws otherwise.
                     listen.saveString(listen.countryCodeKey, dialCode!!)
                     val url = "https://media.example/" + item.image_path
                    listen.saveString(listen.countryFlagKey, url)
                    listen.binding.countryCode.setText(dialCode)
                    listen.binding.countryCodeSelf.setText(dialCode)

                    // Reads the code back from each field, so the saved values match what the
                    // fields show; the main code goes to mobilePrefix and the alternate code to
                    // altMobilePrefix.
                    listen.selectedCountryCode = listen.binding.countryCode.text.toString()
                    listen.viewModel.submitListingRequest.mobilePrefix = listen.selectedCountryCode
                    listen.selectedMobileCode = listen.binding.countryCodeSelf.text.toString()
                    listen.viewModel.submitListingRequest.altMobilePrefix = listen.selectedMobileCode

                    val bindingCode = "https://media.example/${item.image_path}"
                    // The main and alternate flags both load the same image path.
                    listen.binding.flagIv.loadUrl(bindingCode)

                    val nullable = "https://media.example/${item.image_path}"
                    listen.binding.flagIvSelf.loadUrl(nullable)


                    // Dismisses the sheet and drops it, so the next open builds a fresh one (the
                    // sheet view is inflated anew on each open).
                    listen.bottomSheetDialog?.dismiss()
                    listen.bottomSheetDialog = null

                }
            }
            else -> {
                // This branch handles every types value other than 0 and 1.
                val self = impl_Id as WebViewBindingImpl
                val item = self.mItem
                val listener = self.mListener
                // A null listener skips the call; otherwise countryClicked gets the binding's
                // current item.
                if (listener == null) Unit
                else
                listener.let { listen ->


                    listen.countryClicked(item)

                }
            }
        }
    }
}
