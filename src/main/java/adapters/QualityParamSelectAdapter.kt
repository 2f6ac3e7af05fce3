/*
 * Lists string options in a dialog, each row with a checkbox and a label. The checked flags live
 * in checkedStates, one per item by position, and each bind reads them back. Row taps go to a
 * DialogButtonClickListener with code 8, which gets the row binding, this adapter, the holder and
 * the raw option string. The "Custom" entry hides its checkbox and shows a localized label. Row
 * views are bound by hand; if a required child is missing, creation throws and names it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.project.sybelix.R.id as IdResources
import com.project.sybelix.R.layout as LayoutRes
import app.resources3.StringIds
import app.binding.QualityParamSelectItemBinding
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.google.android.material.textview.MaterialTextView

class QualityParamSelectAdapter(
    private val items: ArrayList<String>,
    val listener: QualityPictureListener,
    val dialog: AlertDialog,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sized from items once, at construction; every flag starts false.
     */
    val checkedStates = BooleanArray(items.size) // Maintain checked state for each item


    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns AcceptRequestEvent, so this cast holds for the
        // holders it makes.
        val view = viewHolder as AcceptRequestEvent
        val model = items[position]

        val strParam = model
        view.binding.apply {
            textView.text = strParam
            // The state is read from the holder's own adapter at the holder's position, so a
            // recycled row does not keep the check mark of the item it showed before.
            checkBox.isChecked =  view.adapter.checkedStates[view.position]

            // The listener gets the raw string, so for the custom row it sees "Custom" and not the
            // translated label.
            root.setOnClickListener(
                DialogButtonClickListener(
                    this,
                    view.adapter,
                    view,
                    strParam,
                    8
                )
            )

            // The comparison uses the raw item before the label is swapped, and it overrides the
            // text set above.
            if (strParam == "Custom") {
                checkBox.visibility = View.INVISIBLE

                textView.text = root.context.getString(StringIds.custom)
            } else {
                checkBox.visibility = View.VISIBLE
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_quality_params_select_dialog, parent, false)
        // Binds the child views by hand; the id of the first missing view is reported
        var missingId = IdResources.rb_qc_parameters
        // Each lookup runs only if the one before it found its view, so missingId always holds the
        // id of the first absent child.
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, missingId)
        if (checkBox != null) {
            missingId = IdResources.tv_qc_parameters
            val textView = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
            if (textView != null) {
                missingId = IdResources.view2
                val divider = ViewBindings.findChildViewById<View>(view, missingId)
                if (divider != null) {
                    val binding = QualityParamSelectItemBinding(view as ConstraintLayout, checkBox, textView, divider, 12)
                    return AcceptRequestEvent(this, binding)
                }
            }
        }
        // This turns the id into its full resource name, so the error names the layout child that
        // is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


}
