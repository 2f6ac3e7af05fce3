/*
 * Turns server-defined form components into Android widgets and reads them back. addFormComponent
 * picks a widget by fieldType, wraps it with its label in a vertical row, and records the widget
 * with its model as a FormComponentView. The other functions work only from that list of views.
 * readFormValue maps each widget class to a value field, validateFormViews and restoreValues go
 * through it, and prefillValues writes values back by fieldKey. Reading and writing both dispatch
 * on the widget's class, so their branch order must stay in step with the widgets built here.
 */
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
import android.widget.TextView
import androidx.core.view.children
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
import com.sybelix.listing.R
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
    // The label comes first in every row. A HEAD component is only this label, and the title also
    // serves as its recorded view.
    val title = MaterialTextView(context).apply { text = component.fieldLabel }
    val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    row.addView(title)
    val validations = component.fieldValidationsModel
    // fieldType is matched against WidgetItems labels; any type not listed falls to the text-field
    // branch.
    val view: View = when (component.fieldType) {
        WidgetItems.HEAD.label -> title
        WidgetItems.DROPDOWN.label -> {
            val field = MaterialAutoCompleteTextView(context)
            field.hint = component.fieldPlaceholder
            // Not focusable, so a tap opens the option list through DropdownItemClickListener
            // instead of the keyboard. A null option list gives an empty dropdown.
            field.isFocusable = false
            val options = ArrayList(component.fieldOptionsModel.orEmpty().map { it.optionLabel })
            field.setOnClickListener(DropdownItemClickListener(field, options, component, 0))
            row.addView(field)
            field
        }
        WidgetItems.RADIO_OPTION.label -> {
            val group = RadioGroup(context)
            component.fieldOptionsModel.orEmpty().forEach {
                // Each button's tag holds the option's value, which readFormValue returns instead
                // of the shown label.
                group.addView(RadioButton(context).apply { text = it.optionLabel; tag = it.optionValue })
            }
            row.addView(group)
            group
        }
        WidgetItems.CHECKBOX_OPTION.label -> {
            // A plain LinearLayout of check boxes. readFormValue and prefillValues recognise it by
            // that class and cast every child to CheckBox, so it must hold check boxes only.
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
            // The title was removed and the check box shows the label, so this row has a single
            // line.
            val box = CheckBox(context).apply { text = component.fieldLabel }
            row.addView(box)
            box
        }
        WidgetItems.SEEKBAR.label -> {
            val label = MaterialTextView(context)
            val seekBar = SeekBar(context)
            // A missing maxSeekBarLimit falls back to 100. SeekBarLabelListener is given the text
            // view placed under the bar.
            seekBar.max = component.maxSeekBarLimit ?: 100
            seekBar.setOnSeekBarChangeListener(SeekBarLabelListener(label))
            row.addView(seekBar)
            row.addView(label)
            seekBar
        }
        WidgetItems.SINGLE_UPLOAD.label, WidgetItems.MULTI_UPLOAD.label,
        WidgetItems.SINGLE_UPLOAD_DOCUMENT.label, WidgetItems.MULTI_UPLOAD_DOCUMENT.label -> {
            // Only the two image types set isImage; the document types pass false to the adapter.
            val isImage = component.fieldType == WidgetItems.SINGLE_UPLOAD.label ||
                component.fieldType == WidgetItems.MULTI_UPLOAD.label
            val list = RecyclerView(context)
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter starts empty, so the recorded value is an empty list until files are
            // added.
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
            // The address view, its title, the launcher and the component index go to
            // AddressClickListener, so the picker result can be tied to this field.
            address.setOnClickListener(AddressClickListener(title, address, inflater, launcher, index))
            row.addView(address)
            address
        }
        else -> {
            // Text, web address, date and text area fields.
            val layout = TextInputLayout(context)
            val field = TextInputEditText(layout.context)
            layout.hint = component.fieldPlaceholder
            // The first matching case wins: a text area or date field gets no numeric or email
            // input type, even if its validations ask for one.
            when {
                component.fieldType == WidgetItems.TEXT_AREA.label ->
                    field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                component.fieldType == WidgetItems.DATE.label -> {
                    field.isFocusable = false
                    // The Calendar sits in a holder that is shared with DatePickerListener and
                    // read on every tap, so the dialog opens on whatever date is stored there,
                    // starting from today.
                    val date = Ref.ObjectRef<Calendar>().apply { element = Calendar.getInstance() }
                    field.setOnClickListener {
                        val now = date.element
                        DatePickerDialog(
                            context, DatePickerListener(field, date, 0),
                            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
                        ).show()
                    }
                }
                // Decimal numbers. LeadingZeroWatcher takes 0 here and 1 for whole numbers.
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
    // The row joins the container only after its widget is built. The FormComponentView holds the
    // inner widget, not the row.
    container.addView(row)
    pending.add(FormComponentView(view, component))
}

/**
 * Reads the value the user gave in a form view (built by addFormComponent) into a copy of its
 * model: text and single choices go to valueString, checked options and uploaded files to
 * valueArray, a single check box to valueBoolean.
 */
fun FormViewFactory.readFormValue(formView: FormComponentView): FormComponentModel {
    // The model is copied, never changed. A dropdown's shown label is swapped for its option
    // value: with an option labelled "Kilogram" and valued "kg", the text "Kilogram" reads as
    // "kg", and text matching no label is kept as typed. A radio group with nothing checked has id
    // -1, finds no view and reads as "".
    val model = formView.formComponentModel
    // Branch order follows the class tree. MaterialAutoCompleteTextView and CheckBox are
    // TextViews, and RadioGroup is a LinearLayout, so each must be tested before the broader type;
    // otherwise it would be read as plain text or as a check-box group.
    return when (val view = formView.view) {
        is MaterialAutoCompleteTextView -> model.copy(valueString = model.fieldOptionsModel.orEmpty()
            .firstOrNull { it.optionLabel == view.text.toString() }?.optionValue ?: view.text.toString())
        is CheckBox -> model.copy(valueBoolean = view.isChecked)
        is RadioGroup -> model.copy(valueString = view.findViewById<RadioButton>(view.checkedRadioButtonId)?.tag?.toString() ?: "")
        is LinearLayout -> model.copy(valueArray = view.children.filter { (it as CheckBox).isChecked }.map { it.tag.toString() }.toList())
        is SeekBar -> model.copy(valueString = view.progress.toString())
        is RecyclerView -> model.copy(valueArray = (view.adapter as ImageUploadAdapter).imageUrls.toList())
        is TextView -> if (model.fieldType == WidgetItems.HEAD.label) model else model.copy(valueString = view.text.toString())
        else -> model
    }
}

/**
 * True when every mandatory field holds a value; each empty text field is marked with the
 * "required" error.
 */
fun FormViewFactory.validateFormViews(formViews: List<*>): Boolean {
    // Every mandatory view is checked even after one fails, so all empty fields are marked in one
    // pass.
    var valid = true
    for (item in formViews) {
        val formView = item as FormComponentView
        // A null isMandatory counts as optional.
        if (formView.formComponentModel.fieldValidationsModel.isMandatory != true) continue
        val value = readFormValue(formView)
        // A field is empty only when its text is blank, its list is empty and its flag is not
        // true. A seek bar always reads as a number such as "0", so a mandatory one always passes,
        // while an unchecked mandatory check box fails.
        if (value.valueString.isNullOrBlank() && value.valueArray.isNullOrEmpty() && value.valueBoolean != true) {
            // The error goes on any TextView-derived widget, including dropdowns, check boxes and
            // address fields. Radio groups, check-box groups and upload lists fail without a mark.
            valid = false
            (formView.view as? TextView)?.let { it.error = it.context.getString(R.string.this_field_is_required) }
        }
    }
    return valid
}

/** Shows the values of [models] (FormComponentModels) in the form views with the same fieldKey. */
fun FormViewFactory.prefillValues(formViews: List<FormComponentView>, models: List<*>) {
    // Models with no view of the same fieldKey are skipped. When several views share a key, only
    // the first is filled.
    for (item in models) {
        val model = item as FormComponentModel
        val formView = formViews.firstOrNull { it.formComponentModel.fieldKey == model.fieldKey } ?: continue
        // Same branch order as readFormValue. setText with filter false fills the dropdown without
        // filtering or opening its list, and a value matching no option is shown as it is.
        when (val view = formView.view) {
            is MaterialAutoCompleteTextView -> view.setText(model.fieldOptionsModel.orEmpty()
                .firstOrNull { it.optionValue == model.valueString }?.optionLabel ?: model.valueString.orEmpty(), false)
            is CheckBox -> view.isChecked = model.valueBoolean == true
            is RadioGroup -> view.children.forEach { (it as RadioButton).isChecked = it.tag == model.valueString }
            is LinearLayout -> view.children.forEach { (it as CheckBox).isChecked = model.valueArray.orEmpty().map { v -> v.toString() }.contains(it.tag) }
            is SeekBar -> view.progress = model.valueString?.toIntOrNull() ?: 0
            is RecyclerView -> (view.adapter as ImageUploadAdapter).let { adapter ->
                adapter.imageUrls.clear()
                // The list was cleared first, so prefilling replaces earlier files rather than
                // adding to them. Each value goes in as its toString().
                model.valueArray.orEmpty().forEach { adapter.addImageUrl(it.toString()) }
            }
            is TextView -> if (model.fieldType != WidgetItems.HEAD.label) view.text = model.valueString
        }
    }
}

/** Carries the values typed in [previous] form views over to the rebuilt [formViews]. */
fun FormViewFactory.restoreValues(formViews: List<FormComponentView>, previous: List<*>) {
    // All old values are read before any new view is written. Matching is by fieldKey, so a value
    // whose key is not in the rebuilt form is dropped.
    prefillValues(formViews, previous.map { readFormValue(it as FormComponentView) })
}
