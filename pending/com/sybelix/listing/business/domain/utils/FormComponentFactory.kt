package com.sybelix.listing.business.domain.utils

import android.app.DatePickerDialog
import android.content.Intent
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.EventListener
import app.form.FormComponentView
import app.form.model.FormComponentModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.sybelix.listing.business.domain.utils.enums.WidgetItems
import com.sybelix.listing.ui.createBusinessListing.ImageUploadAdapter
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Builds the widget for one server-defined form component ([formComponent], a FormComponentModel),
 * adds it to [container] and appends its [FormComponentView] to [pending], where the form is read
 * and validated from. Upload widgets
 * hold a RecyclerView with an [ImageUploadAdapter] and report taps to [listener]; address fields
 * open the address picker through [launcher] with [index] as the component id. [scroll] is the
 * form's scroll view, which brings a focused field into view by itself.
 */
fun FormViewFactory.addFormComponent(
    formComponent: Any?,
    inflater: LayoutInflater,
    container: ViewGroup,
    pending: MutableList<in FormComponentView>,
    index: Int,
    launcher: ActivityResultLauncher<Intent>,
    scroll: NestedScrollView,
    listener: EventListener
) {
    // The forms' lists are typed loosely; every entry is a FormComponentModel.
    val component = formComponent as FormComponentModel
    val context = inflater.context
    val title = MaterialTextView(context).apply { text = component.fieldLabel }
    val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    row.addView(title)
    val validations = component.fieldValidationsModel
    val view: View = when (component.fieldType) {
        WidgetItems.HEAD.label -> title
        WidgetItems.DROPDOWN.label -> {
            val field = MaterialAutoCompleteTextView(context)
            field.hint = component.fieldPlaceholder
            field.isFocusable = false
            val options = ArrayList(component.fieldOptionsModel.orEmpty().map { it.optionLabel })
            field.setOnClickListener(DropdownItemClickListener(field, options, component, 0))
            row.addView(field)
            field
        }
        WidgetItems.RADIO_OPTION.label -> {
            val group = RadioGroup(context)
            component.fieldOptionsModel.orEmpty().forEach {
                group.addView(RadioButton(context).apply { text = it.optionLabel; tag = it.optionValue })
            }
            row.addView(group)
            group
        }
        WidgetItems.CHECKBOX_OPTION.label -> {
            val group = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            component.fieldOptionsModel.orEmpty().forEach {
                group.addView(CheckBox(context).apply { text = it.optionLabel; tag = it.optionValue })
            }
            row.addView(group)
            group
        }
        WidgetItems.CHECKBOX.label -> {
            // A single check box carries the label itself.
            row.removeView(title)
            val box = CheckBox(context).apply { text = component.fieldLabel }
            row.addView(box)
            box
        }
        WidgetItems.SEEKBAR.label -> {
            val label = MaterialTextView(context)
            val seekBar = SeekBar(context)
            seekBar.max = component.maxSeekBarLimit ?: 100
            seekBar.setOnSeekBarChangeListener(SeekBarLabelListener(label))
            row.addView(seekBar)
            row.addView(label)
            seekBar
        }
        WidgetItems.SINGLE_UPLOAD.label, WidgetItems.MULTI_UPLOAD.label,
        WidgetItems.SINGLE_UPLOAD_DOCUMENT.label, WidgetItems.MULTI_UPLOAD_DOCUMENT.label -> {
            val isImage = component.fieldType == WidgetItems.SINGLE_UPLOAD.label ||
                component.fieldType == WidgetItems.MULTI_UPLOAD.label
            val list = RecyclerView(context)
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = ImageUploadAdapter(mutableListOf(), isImage)
            val button = MaterialButton(context).apply { text = component.fieldPlaceholder }
            // The listener gets the list itself, so its result handler can add the picked file.
            button.setOnClickListener(ComponentClickListener(listener, FormComponentView(list, component), 0))
            row.addView(list)
            row.addView(button)
            list
        }
        WidgetItems.TEXT_AREA_ADDRESS.label -> {
            val address = MaterialTextView(context).apply { hint = component.fieldPlaceholder }
            address.setOnClickListener(AddressClickListener(title, address, inflater, launcher, index))
            row.addView(address)
            address
        }
        else -> {
            // Text, web address, date and text area fields.
            val layout = TextInputLayout(context)
            val field = TextInputEditText(layout.context)
            layout.hint = component.fieldPlaceholder
            when {
                component.fieldType == WidgetItems.TEXT_AREA.label ->
                    field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                component.fieldType == WidgetItems.DATE.label -> {
                    field.isFocusable = false
                    val date = Ref.ObjectRef<Calendar>().apply { element = Calendar.getInstance() }
                    field.setOnClickListener {
                        val now = date.element
                        DatePickerDialog(
                            context, DatePickerListener(field, date, 0),
                            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
                        ).show()
                    }
                }
                validations.isFloatOnly == true -> {
                    field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    field.addTextChangedListener(LeadingZeroWatcher(field, 0))
                }
                validations.isNumberOnly == true -> {
                    field.inputType = InputType.TYPE_CLASS_NUMBER
                    field.addTextChangedListener(LeadingZeroWatcher(field, 1))
                }
                validations.isEmailOnly == true ->
                    field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            layout.addView(field)
            row.addView(layout)
            field
        }
    }
    container.addView(row)
    pending.add(FormComponentView(view, component))
}
