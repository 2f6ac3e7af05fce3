/*
 * Builds a sample form at runtime by inflating template layouts and appending them to
 * viewContainer in a fixed order: title, text field, title, text area, title, dropdown, title,
 * checkbox, a grid of nine radio buttons, a switch, and a chip group of five chips. Only the two
 * text fields are collected in editTexts, and the Next button logs their current text. The toolbar
 * is the action bar, and its up arrow closes the activity through onOptionsItemSelected.
 */
package com.sybelix.listing.ui.form

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.gridlayout.widget.GridLayout
import com.sybelix.listing.databinding.ActivityDynamicFormBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import app.resources6.DrawableIds
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources

@AndroidEntryPoint
class DynamicFormActivity : Hilt_DynamicFormActivity() {
    /**
     * Assigned first in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDynamicFormBinding

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Holds only the single-line and multi-line fields, so the dropdown, checkbox, radios, switch
     * and chips never reach the Next handler.
     */
    val editTexts = ArrayList<EditText>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            ab.setDisplayHomeAsUpEnabled(true)
        }
        // The list is read at click time, so the handler sees fields added later in onCreate and
        // whatever text they hold when Next is tapped.
        binding.btnNext.setOnClickListener {
            for (editText in editTexts)
                Log.i("hcdhfkdfhd", "onCreate: ${editText.text}")
        }

        //Creating a title view
        binding.viewContainer.addView(createTitleView())


        // Inflating with a null parent drops the template root's layout_* attributes, so addView
        // gives the view the container's default layout params.
        val textInputLayout =
            layoutInflater.inflate(
                LayoutRes.form_textinputlayout_template,
                null
            ) as TextInputLayout
        // The template must contain an EditText, or the non-null assertion throws; the fixed id
        // keeps this field distinct from the other form views.
        with(textInputLayout.editText!!) {
            id = 1
            hint = "My custom hint"
        }
        binding.viewContainer.addView(textInputLayout)

        editTexts.add(textInputLayout.editText!!)

        //Creating a title view
        binding.viewContainer.addView(createTitleView())

        val textAreaInputLayout =
            layoutInflater.inflate(
                LayoutRes.form_textinputlayout_area_template,
                null
            ) as TextInputLayout
        with(textAreaInputLayout.editText!!) {
            id = 2
            hint = "My custom hint"
        }
        binding.viewContainer.addView(textAreaInputLayout)

        editTexts.add(textAreaInputLayout.editText!!)

        //Creating a title view
        binding.viewContainer.addView(createTitleView())
        val items =
            arrayOf("Item 1", "Item 2", "Item 3", "Item 4", "Item 5")
        val dropDownInputLayout =
            layoutInflater.inflate(
                LayoutRes.form_spinner_template,
                null
            ) as TextInputLayout
        // The cast requires the spinner template's input to be a MaterialAutoCompleteTextView; the
        // adapter offers the five fixed strings as choices.
        with(dropDownInputLayout.editText as MaterialAutoCompleteTextView) {
            id = 3
            hint = "My custom hint"
            setAdapter(
                ArrayAdapter(
                    this@DynamicFormActivity,
                    LayoutRes.support_simple_spinner_dropdown_item,
                    items
                )
            )
        }
        binding.viewContainer.addView(dropDownInputLayout)


        //Creating a title view
        binding.viewContainer.addView(createTitleView())
        val myCheckBox =
            layoutInflater.inflate(
                LayoutRes.form_checkbox_template,
                null
            ) as MaterialCheckBox
        with(myCheckBox) {
            id = 4
            text = getString(StringResources.my_custom_checkbox)
        }
        binding.viewContainer.addView(myCheckBox)




        // With three columns, the nine buttons fill three rows of three.
        val gl =  GridLayout(this)
        gl.columnCount = 3
        gl.useDefaultMargins= true
        var text: String;
        for (i in 1..9) {                                             //the amount of buttons you want
            val rb =
                layoutInflater.inflate(
                    LayoutRes.form_radiobutton_template,
                    null
                ) as AppCompatRadioButton
            // Buttons 2 and 5 get an extra string resource appended to their label; any other i,
            // for example 7, gives the radio string followed by " 7".
            when(i){
                2 -> {
                    text = "${getString(StringResources.radio)} $i ${getString(StringResources.text_gssad_dujh_erirt)}"
                }

                5 -> {
                    text = "${getString(StringResources.radio)} $i ${getString(StringResources.text_htrth)}"
                }
                else -> {
                    text = "${getString(StringResources.radio)} $i"
                }
            }
           rb.text = text;
            gl.addView(rb)
        }

        binding.viewContainer.addView(gl)


        val switch =
            layoutInflater.inflate(
                LayoutRes.form_switch_template,
                null
            ) as SwitchMaterial
        with(switch) {
            id = 6
            text = getString(StringResources.have_generator)
        }
        binding.viewContainer.addView(switch)


        val itemsv2 =
        arrayOf("Item 1", "Item 2", "Item 3", "Item 4", "Item 5")
        val chipGroup =
            layoutInflater.inflate(
                LayoutRes.form_chip_group_template,
                null
            ) as ChipGroup

        with(chipGroup) {
            id = 7
        }

        // Each chip is labelled with its item, a space and a string resource, for example "Item 3"
        // followed by that text.
        for(oIndex in 0 until itemsv2.size) {

            val chip =  layoutInflater.inflate(
                LayoutRes.form_chip_template,
                null
            ) as Chip
            with(chip) {
                text = itemsv2[oIndex] + " ${getString(StringResources.text_ghfd)}"
            }

            chipGroup.addView(chip)

        }

        binding.viewContainer.addView(chipGroup)




    }

    /**
     * Returns a new TextView on each call because a view can have only one parent; onCreate calls
     * it four times. The top margin and padding of 24 are raw pixels, not dp.
     */
    fun createTitleView(): TextView {
        var titleView =
            layoutInflater.inflate(LayoutRes.form_title_template, null) as TextView
        with(titleView) {
            text = getString(StringResources.my_title)
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 24, 0, 0)
            this.layoutParams = params
            setPadding(0, 24, 0, 0)
            gravity = Gravity.START
        }
        return titleView
    }


    /**
     * android.R.id.home is the up arrow enabled in onCreate; finish() closes this activity, and
     * every other item is passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
