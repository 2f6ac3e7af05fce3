/*
 * Renders each listing detail field as one RecyclerView row, choosing per item which of the row's
 * label, value, text area, options, single file and multiple file views are shown.
 * onCreateViewHolder inflates one row layout, finds each required child and wraps them in a
 * ListingSpecificationBinding held by SpecificationViewHolder. onBindViewHolder first resets views
 * that some branches leave untouched. It then branches on the item's fieldType against WidgetItems
 * labels and fills containers with inflated option, image, document, video or web link views. Taps
 * on those inflated views go to the holder's itemClick with the item or a url and a number.
 */
package com.sybelix.listing.ui.listingDetails

import android.content.Context
import android.graphics.Typeface
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.google.android.material.textview.MaterialTextView
import app.databinding.ListingSpecificationBinding
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import java.util.regex.Pattern

class ListingDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; every entry must be a ViewDetailsModel because onBindViewHolder casts
     * it. Assigning or changing this list does not redraw anything by itself, since RecyclerView
     * refreshes only after one of the adapter's notify methods is called.
     */
    var items: ArrayList<Any> = ArrayList()
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored, so every row gets the same layout and holder type. The root is cast to
     * LinearLayout, which throws if the layout root is anything else. Inflating with attachToRoot
     * false hands RecyclerView an unattached row, as it requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_listing_detail_specification, parent, false)
        val linearLayout = view as LinearLayout
        // Holds the id currently looked up, so a missing view can be reported by name
        var id = IdRes.fileContainer
        // Each required child is looked up in turn, and the next lookup runs only when the
        // previous one succeeded; the first null ends the chain with id still naming that view.
        val fileContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (fileContainer != null) {
            id = IdRes.horizontalScroll
            val horizontalScroll = ViewBindings.findChildViewById<HorizontalScrollView>(view, id)
            if (horizontalScroll != null) {
                id = IdRes.multipleFileContainer
                val multipleFileContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (multipleFileContainer != null) {
                    id = IdRes.optionsContainer
                    val optionsContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (optionsContainer != null) {
                        id = IdRes.separator
                        val separator = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (separator != null) {
                            id = IdRes.txt_label
                            val txtLabel = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                            if (txtLabel != null) {
                                id = IdRes.txt_value
                                val txtValue = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                if (txtValue != null) {
                                    id = IdRes.txt_value_textArea
                                    val txtValueTextArea =
                                        ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                    if (txtValueTextArea != null) {
                                        // Reached only when all eight lookups succeeded; the
                                        // binding is built from the root layout, passed twice, and
                                        // the views just found.
                                        val binding = ListingSpecificationBinding(
                                            linearLayout,
                                            linearLayout,
                                            fileContainer,
                                            horizontalScroll,
                                            multipleFileContainer,
                                            optionsContainer,
                                            separator,
                                            txtLabel,
                                            txtValue,
                                            txtValueTextArea,
                                            7
                                        )
                                        return SpecificationViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if separator is absent from the layout, the chain stops with id set to
        // IdRes.separator, so the exception message carries that entry's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw ClassCastException for a holder not made by onCreateViewHolder or for
        // an item that is not a ViewDetailsModel.
        holder as SpecificationViewHolder
        val item = items[position] as ViewDetailsModel
        with(holder.binding) {
            label.text = item.name
            txtValueTextArea.visibility = View.GONE
            // Views that not every branch sets start from a clean state for each bind.
            fileContainer.visibility = View.GONE
            optionsContainer.removeAllViews()
            multipleFileContainer.removeAllViews()
            // The web address branch and the empty-value default branch hide secondaryView, so it
            // is shown again here for whichever item is bound to this holder next.
            secondaryView.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
            // Checkbox options: each string in valueArray becomes its own option row under a bold
            // label. An empty array hides the label and value views, while secondaryView stays
            // visible.
            if (item.fieldType == WidgetItems.CHECKBOX_OPTION.label) {
                if (item.valueArray.isNotEmpty()) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes pixels, so these are 24 raw pixels at every screen density,
                    // not dp. The same 24 is used in the non-empty case of every branch except the
                    // default, which uses 1.
                    params.setMargins(0, 24, 0, 24)
                    secondaryView.layoutParams = params
                    label.visibility = View.VISIBLE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                    label.setTypeface(null, Typeface.BOLD)
                    optionsContainer.removeAllViews()
                    item.valueArray.forEach {
                        // Inflating with a null parent means the option layout's own layout_
                        // attributes are not applied; addView then gives the view the container's
                        // default layout params.
                        val view = (linearLayout.context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater).inflate(
                            LayoutRes.layout_item_specification_options,
                            null
                        )
                        // The option layout must contain text_option; if findViewById returns
                        // null, this cast to a non-null type throws.
                        val valueName = view.findViewById<View>(IdRes.text_option) as MaterialTextView
                        valueName.text = it
                        optionsContainer.addView(view)
                    }
                } else {
                    label.visibility = View.GONE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                }
            } else if (item.fieldType == WidgetItems.TEXT_AREA.label ||
                item.fieldType == WidgetItems.TEXT_AREA_ADDRESS.label
            ) {
                // Text area and text area address share this branch. A non-empty valueString goes
                // into the multi-line txtValueTextArea instead of txtValue, under a bold label.
                if (item.valueString.isNotEmpty()) {
                    label.visibility = View.VISIBLE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.VISIBLE
                    label.setTypeface(null, Typeface.BOLD)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 24, 0, 24)
                    secondaryView.layoutParams = params
                    txtValueTextArea.text = item.valueString
                } else {
                    label.visibility = View.GONE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                }
            } else if (item.fieldType == WidgetItems.SINGLE_UPLOAD.label) {
                // Single upload adds one image view to fileContainer even when valueArray holds
                // several entries; its tap passes the item and 0 to itemClick.
                if (item.valueArray.isNotEmpty()) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 24, 0, 24)
                    secondaryView.layoutParams = params
                    label.visibility = View.VISIBLE
                    separator.visibility = View.VISIBLE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.VISIBLE
                    txtValueTextArea.visibility = View.GONE
                    label.setTypeface(null, Typeface.NORMAL)
                    // fileContainer is only hidden, not emptied, at the start of the bind, unlike
                    // optionsContainer and multipleFileContainer. Clearing it here keeps a reused
                    // row from stacking the previous item's views.
                    fileContainer.removeAllViews()
                    val view = (linearLayout.context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater).inflate(
                        LayoutRes.layout_item_specification_image,
                        null
                    )
                    view.setOnClickListener { holder.itemClick(item, 0) }
                    fileContainer.addView(view)
                } else {
                    // fileContainer was already hidden at the start of the bind, so it is not
                    // reset here.
                    label.visibility = View.GONE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                }
            } else if (item.fieldType == WidgetItems.MULTI_UPLOAD.label) {
                // Multiple images go into multipleFileContainer, one view per entry of valueArray,
                // while fileContainer stays hidden. Example: three urls give three views, and each
                // passes the item and its own url to itemClick.
                if (item.valueArray.isNotEmpty()) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 24, 0, 24)
                    secondaryView.layoutParams = params
                    label.visibility = View.VISIBLE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                    label.setTypeface(null, Typeface.BOLD)
                    multipleFileContainer.removeAllViews()
                    item.valueArray.forEach { url ->
                        val view = (linearLayout.context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater).inflate(
                            LayoutRes.layout_item_specification_image,
                            null
                        )
                        view.setOnClickListener {
                            holder.itemClick(item, url)
                        }
                        multipleFileContainer.addView(view)
                    }
                } else {
                    // As with single upload, fileContainer and secondaryView keep what the start
                    // of the bind set: hidden and visible.
                    label.visibility = View.GONE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                }
            } else if (item.fieldType == WidgetItems.SINGLE_UPLOAD_DOCUMENT.label) {
                // Same visibility and margin rules as single upload, but with the document layout
                // and 1 passed to itemClick.
                if (item.valueArray.isNotEmpty()) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 24, 0, 24)
                    secondaryView.layoutParams = params
                    label.visibility = View.VISIBLE
                    separator.visibility = View.VISIBLE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.VISIBLE
                    txtValueTextArea.visibility = View.GONE
                    label.setTypeface(null, Typeface.NORMAL)
                    fileContainer.removeAllViews()
                    val view = (linearLayout.context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater).inflate(
                        LayoutRes.layout_item_specification_document,
                        null
                    )
                    view.setOnClickListener { holder.itemClick(item, 1) }
                    fileContainer.addView(view)
                } else {
                    label.visibility = View.GONE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                }
            } else if (item.fieldType == WidgetItems.MULTI_UPLOAD_DOCUMENT.label) {
                // Each document view passes its own url, not the item, to itemClick together with
                // 1; the other branches pass the item.
                if (item.valueArray.isNotEmpty()) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 24, 0, 24)
                    secondaryView.layoutParams = params
                    label.visibility = View.VISIBLE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                    label.setTypeface(null, Typeface.BOLD)
                    multipleFileContainer.removeAllViews()
                    item.valueArray.forEach { url ->
                        val view = (linearLayout.context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater).inflate(
                            LayoutRes.layout_item_specification_document,
                            null
                        )
                        view.setOnClickListener {
                            holder.itemClick(url, 1)
                        }
                        multipleFileContainer.addView(view)
                    }
                } else {
                    label.visibility = View.GONE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                }
            } else if (item.fieldType == WidgetItems.WEB_ADDRESS.label) {
                // Web address: a value matching the video pattern gets a video view, any other
                // whole URL that Patterns.WEB_URL accepts gets a web link view, and anything else
                // hides secondaryView while the label and separator stay shown.
                if (item.valueString.isNotEmpty()) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 24, 0, 24)
                    secondaryView.layoutParams = params
                    label.visibility = View.VISIBLE
                    separator.visibility = View.VISIBLE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.VISIBLE
                    txtValueTextArea.visibility = View.GONE
                    label.setTypeface(null, Typeface.NORMAL)
                    fileContainer.removeAllViews()
                    // Accepts an optional http or https scheme and an optional www prefix. It then
                    // needs youtu, optionally followed by be or .be and by .com, then a slash and
                    // at least one more character, so a bare host with no path never matches.
                    var videoUrl = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+"
                    val pattern = Pattern.compile(videoUrl)
                    val matcher = pattern.matcher(item.valueString)
                    // matches() must cover the whole value, so any extra text before or after the
                    // link sends it on to the web link check.
                    if (matcher.matches()) {
                        val view = (linearLayout.context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater).inflate(
                            LayoutRes.layout_item_specification_video,
                            null
                        )
                        // The video view gets its own params with zero margins; secondaryView
                        // keeps its params with 24 pixel margins above.
                        val videoParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        videoParams.setMargins(0, 0, 0, 0)
                        view.layoutParams = videoParams
                        // Video views pass the item with 2 to itemClick, and web link views pass
                        // it with 3.
                        view.setOnClickListener { holder.itemClick(item, 2) }
                        fileContainer.addView(view)
                    } else if (Patterns.WEB_URL.matcher(item.valueString).matches()) {
                        val view = (linearLayout.context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater).inflate(
                            LayoutRes.layout_item_specification_weblink,
                            null
                        )
                        view.setOnClickListener { holder.itemClick(item, 3) }
                        fileContainer.addView(view)
                    } else {
                        // secondaryView is made visible at the start of every bind, so hiding it
                        // here affects only this row.
                        secondaryView.visibility = View.GONE
                    }
                } else {
                    label.visibility = View.GONE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                }
            } else {
                // Every fieldType not matched above is shown as a compact label and value row with
                // 1 pixel margins.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 1, 0, 1)
                secondaryView.layoutParams = params
                separator.visibility = View.VISIBLE
                txtValue.visibility = View.VISIBLE
                fileContainer.visibility = View.GONE
                label.setTypeface(null, Typeface.NORMAL)
                // valueString takes priority over valueArray. Example: an empty string with
                // valueArray [Red, Blue] shows Red,Blue, with no space after the comma.
                if (item.valueString.isNotEmpty()) {
                    txtValue.text = item.valueString
                } else if (item.valueArray.isNotEmpty()) {
                    txtValue.text = item.valueArray.joinToString(",")
                } else {
                    // When both values are empty the whole row collapses: secondaryView is hidden
                    // as well, unlike the empty-value cases of the other branches.
                    label.visibility = View.GONE
                    separator.visibility = View.GONE
                    txtValue.visibility = View.GONE
                    fileContainer.visibility = View.GONE
                    txtValueTextArea.visibility = View.GONE
                    secondaryView.visibility = View.GONE
                }
            }
        }
    }
}
