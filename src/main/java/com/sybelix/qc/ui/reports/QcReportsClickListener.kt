/*
 * Handles the reports screen's filter controls, chosen by action. Action 0 builds the filter
 * bottom sheet, fills it from the fragment's current filter fields and wires its date fields,
 * close, commodity, variant, clear and apply controls to their listeners. It also stores the
 * commodity and variant buttons on the fragment so later results can update them. Action 1
 * launches commodity selection through the fragment's result launcher. Any other action shows a
 * single-choice list of the picked commodity's variants, or a toast when no variant map is set
 * yet.
 */
package com.sybelix.qc.ui.reports

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sybelix.qc.R as AppResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DialogButtonClickListener
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.activities.kyc.document.SingleChoicePositionListener
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.listing.ui.bulletinBoard.quotes.ClickActionListener
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

/**
 * Click handler for the report filter sheet and its commodity and variant buttons; [action] selects the handler.
 */
@Suppress("DEPRECATION")
class QcReportsClickListener(private val fragment:QcReportsFragment, private val action:Int): View.OnClickListener {
    override fun onClick(v: View) {

        when(action){

            0->{
                val dialog = BottomSheetDialog(fragment.requireContext())
                // Inflated with no parent; the dialog's setContentView supplies the container
                // later.
                val view = fragment.layoutInflater.inflate(AppResources.layout.filter_qc_report,null)


                val close = view.findViewById<ShapeableImageView>(AppResources.id.dialog_Close)
                val startDate = view.findViewById<TextInputEditText>(AppResources.id.input_StartDate)
                val endDate = view.findViewById<TextInputEditText>(AppResources.id.input_EndDate)
                // These assignments replace the fragment's buttons each time the sheet opens, so
                // callbacks reach the newest sheet.
                fragment.btnCommodity = view.findViewById<MaterialButton>(AppResources.id.btn_commodity)
                fragment.btnVariant = view.findViewById<MaterialButton>(AppResources.id.btn_commodity_variant)
                val clearBtn = view.findViewById<MaterialButton>(AppResources.id.btn_clear_filter)
                val applyBtn = view.findViewById<MaterialButton>(AppResources.id.btn_result)
                val chipNew = view.findViewById<Chip>(AppResources.id.chip_new)
                val chipOld = view.findViewById<Chip>(AppResources.id.chip_old)

                startDate.setText(fragment.startDate)
                endDate.setText(fragment.endDate)
                // An empty id means nothing is selected, so a prompt shows instead of the stored
                // name.
                fragment. btnCommodity.text = if (fragment.commodityId.isEmpty()) "Select Commodity " else fragment.commodityName
                fragment.btnVariant.text = if (fragment.variantId.isEmpty()) "Select Commodity Variant" else fragment.variantName
                // filterIndex 1 checks the old chip; any other value falls back to the new chip.
                when (fragment.filterIndex){
                    1->{
                        chipOld.isChecked = true
                    }
                    else ->{
                        chipNew.isChecked = true
                    }
                }
                // Action 0 marks the start field and 1 the end field.
                startDate.setOnClickListener(DateFieldClickListener(fragment,startDate,0))
                endDate.setOnClickListener(DateFieldClickListener(fragment,endDate,1))
                close.setOnClickListener(OrderActionClickListener(19,dialog,fragment))
                // Each button gets a new listener of this class, so its taps come back here as
                // action 1 or 2.
                fragment.btnCommodity.setOnClickListener(QcReportsClickListener(fragment,1))
                fragment.btnVariant.setOnClickListener(QcReportsClickListener(fragment,2))

                clearBtn.setOnClickListener(
                    DialogButtonClickListener(
                        fragment,startDate,endDate,chipNew, 7
                    )
                )
                applyBtn.setOnClickListener(ClickActionListener(chipNew,fragment,startDate,endDate,dialog,7))


                // Being cancelable lets back and outside taps close the sheet.
                dialog.setCancelable(true)
                dialog.setContentView(view)
                // The expanded state shows the whole sheet at once instead of a partial peek.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.show()

            }

            1->{
                val intent = Intent(fragment.activity, SelectCommodityActivity::class.java)
                intent.putExtra("COMMODITY_ONLY",true)
                intent.putExtra("AI_MODEL_ONLY",true)
                // The chosen commodity arrives through whatever callback the launcher was
                // registered with.
                fragment.activityResultLauncher.launch(intent)
            }

            else->{
                // the variant map is only set once a commodity has been picked
                val variants = try {
                    // The map is read inside a try because an unset lateinit throws; an unset map
                    // and an empty map both lead to the toast.
                    fragment.variantHashMap
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (!variants.isNullOrEmpty()) {
                    // One IntRef is shared by the item listener and the OK listener, so a value
                    // written on tap is what OK reads.
                    val newSelected = Ref.IntRef()
                    val listOfNames = ArrayList<String>()
                    // Names follow the map's iteration order; the same list feeds the dialog items
                    // and the OK listener, so indices agree.
                    listOfNames.addAll(fragment.variantHashMap.values)
                    // The last name equal to the button's trimmed text becomes the preselected
                    // index; with no match it stays 0, so the first name is checked.
                    for (i in 0 until listOfNames.size) {
                        val s = listOfNames[i]
                        if (s == fragment.btnVariant.text.trim()) {
                            newSelected.element = i
                        }
                    }

                    // The title uses the commodity button's text, uppercased, as the dialog
                    // heading.
                    val titleView = TextView(fragment.binding.root.context)
                    titleView.text = fragment.btnCommodity.text.toString().uppercase()
                    titleView.setBackgroundColor(
                        ContextCompat.getColor(fragment.binding.root.context,
                        AppResources.color.primary))
                    // Padding is in pixels: 10 left and right, 40 top and bottom.
                    titleView.setPadding(10, 40, 10, 40)
                    titleView.gravity = Gravity.CENTER
                    titleView.setTextColor(Color.WHITE)
                    titleView.textSize = 16f
                    titleView.isAllCaps = true
                    val builder =
                        MaterialAlertDialogBuilder(fragment.binding.root.context, AppResources.style.MaterialAlertDialog_Rounded)
                    builder.setCustomTitle(titleView)

                    builder.setSingleChoiceItems(
                        listOfNames.toTypedArray(),
                        newSelected.element,
                        SingleChoicePositionListener(
                            newSelected,
                            14
                        )
                    )
                    // A null listener still lets Cancel dismiss the dialog without a choice.
                    builder.setNegativeButton(
                        fragment.binding.root.context.getString(AppResources.string.btn_cancel),
                        null
                    )
                    builder.setPositiveButton(
                        fragment.binding.root.context.getString(AppResources.string.btn_ok),
                        DialogActionListener(fragment, listOfNames, newSelected, 12)
                    )

                    val dialog = builder.create()
                    dialog.show()
                } else {
                    CommonUtils.showLongToast(fragment.requireActivity(),"Choose a commodity first")
                }
            }

        }

    }

}
