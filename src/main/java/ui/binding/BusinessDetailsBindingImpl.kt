/*
 * Binds a country record to a row layout. The setters or setVariable store the value, set a dirty
 * bit under a lock and request a rebind, and executeBindings later reads and clears those bits to
 * decide which views to refresh. The title shows the dial code and the subtitle shows the name.
 * The image path is added to a fixed base address and loaded into the web view. The click listener
 * on the row is attached only during a full rebind.
 */
package ui.binding

import android.graphics.Color
import android.view.View
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.textview.MaterialTextView

import app.model.country.CountryData
import com.sybelix.listing.ui.createBusinessListing.businessDetails.BusinessDetailsCallback
import listeners.ActionClickListener
import listeners.VariableSetter

class BusinessDetailsBindingImpl : BusinessDetailsBinding, VariableSetter {

	// bit 0x1: viewState changed, bit 0x2: viewModel changed, bit 0x4: full rebind
	private var mDirtyFlags = -0x1L

	constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

	// the bound views are looked up once and handed to the base binding
	private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, bindings[0] as ConstraintLayout, bindings[3] as MaterialTextView, bindings[2] as MaterialTextView, bindings[1] as WebView) {
		rootLayout.tag = null
		subtitleText.tag = null
		titleText.tag = null
		webView.tag = null

		setRootTag(view)
		// invalidateAll leaves only the full-rebind bit set, so the first pass attaches the click
		// listener and reads viewState.
		invalidateAll()
	}

	override fun setViewState(viewState: CountryData?) {
		this.viewState = viewState
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1
		}
		notifyPropertyChanged(1)
		super.requestRebind()
	}

	override fun setViewModel(viewModel: BusinessDetailsCallback?) {
		this.viewModel = viewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2
		}
		notifyPropertyChanged(2)
		super.requestRebind()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return if (mDirtyFlags != 0L) {
				true
			} else {
				false
			}
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			// This assignment replaces the pending bits instead of adding to them, and the 0x4 bit
			// alone still triggers every view update.
			mDirtyFlags = 0x4L
		}
		requestRebind()
	}

	/**
	 * Returns false for any id other than 1 or 2, which tells the caller that this binding does
	 * not handle that variable.
	 */
	override fun setVariable(variableId: Int, value: Any?) : Boolean  {
		var bindingResult = true
		when (variableId) {
			1 -> {
				setViewState(value as CountryData?)
			}
			2 -> {
				setViewModel(value as BusinessDetailsCallback?)
			}
			else -> {
				bindingResult = false
			}
		}
		return bindingResult
	}

	/**
	 * No observable fields are tracked here, so a field change never forces a rebind.
	 */
	override fun onFieldChange(localFieldId: Int, obj: Any?, variableId: Int): Boolean {
		return false
	}

	private val clickListener = ActionClickListener(this, 1, 0)

	override fun executeBindings() {
		// The flags are copied and zeroed in one locked step, so a setter that runs during binding
		// keeps its bit for the next pass.
		val dirtyFlags: Long = synchronized(this) {
			val dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
			dirtyFlags
		}
		var nameVal: String? = null
		var imagePathVal: String? = null
		var dialCodeVal: String? = null
		val viewState = this.viewState

		// The 0x5 mask matches a viewState change or a full rebind. For example, flags of 0x1
		// refresh the texts and the web view but skip the click listener.
		if ((dirtyFlags and 0x5L).toInt() != 0) {
				val viewStateNotNull = viewState != null
				// When viewState is null, all three values stay null, so both texts are cleared
				// and no page is loaded.
				if (viewStateNotNull) {
					imagePathVal = viewState!!.image_path
					nameVal = viewState.name
					dialCodeVal = viewState.dial_code
				}
		}
		if ((dirtyFlags and 0x4L).toInt() != 0) {
			rootLayout.setOnClickListener(clickListener)
		}
		if ((dirtyFlags and 0x5L).toInt() != 0) {
			TextViewBindingAdapter.setText(titleText, dialCodeVal)
			TextViewBindingAdapter.setText(subtitleText, nameVal)
			if (imagePathVal != null) {
				webView.loadUrl("https://app.example/" + imagePathVal)
			}
			webView.setBackgroundColor(Color.TRANSPARENT)
		}
	}
}
