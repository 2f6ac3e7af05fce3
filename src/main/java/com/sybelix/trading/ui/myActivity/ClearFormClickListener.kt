/*
 * Handles clicks on the filter form of MyActivityFilterFragment in one of two behaviours fixed at
 * construction. The behaviour is chosen by which constructor overload is called, and the overloads
 * differ only in parameter order. The reset path empties the fragment's market list and every
 * dropdown text, and it drops the second dropdown's adapter and selectedCommodityId. It then asks
 * the fragment to apply filters, so they rerun against a blank form.
 */
package com.sybelix.trading.ui.myActivity

import android.widget.AutoCompleteTextView
import android.view.View
import com.sybelix.trading.databinding.FragmentMyActivityFilterBinding

class ClearFormClickListener : View.OnClickListener {

    // 0: clears the form and reapplies the filters, 1: shows or hides the hint
    private val mode: Int
    private val fragment: MyActivityFilterFragment
    private val binding: FragmentMyActivityFilterBinding

    /**
     * Passing binding first selects the reset behaviour. Swapping the two arguments compiles just
     * as well but gives the hint toggle instead.
     */
    constructor(binding: FragmentMyActivityFilterBinding, fragment: MyActivityFilterFragment) {
        this.mode = 0
        this.fragment = fragment
        this.binding = binding
    }


    constructor(
        fragment: MyActivityFilterFragment,
        binding: FragmentMyActivityFilterBinding
    ) {
        this.mode = 1
        this.fragment = fragment
        this.binding = binding
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                binding.subtitleText.visibility = View.GONE
                fragment.marketList.clear()
                binding.autoCompleteOne.setText("")
                binding.autoCompleteThree.setText("")
                binding.autoCompleteFour.setText("")
                binding.autoCompleteTwo.setText("")
                (binding.autoCompleteTwo as AutoCompleteTextView).setAdapter(null)
                binding.autoCompleteFive.setText("")
                val commodities =
                    fragment.binding.autoCompleteThree.text.toString()
                val market = fragment.binding.autoCompleteFour.text.toString()
                val state = fragment.binding.autoCompleteOne.text.toString()
                val variance =
                    fragment.binding.autoCompleteFive.text.toString()
                val subCategory =
                    fragment.binding.autoCompleteTwo.text.toString()
                // Clearing the id here, before applyFilters, keeps a previously picked commodity
                // from leaking into the refreshed results.
                fragment.selectedCommodityId = ""
                fragment.applyFilters(

                )

            }

            else -> {
                // Text in the first dropdown hides the hint and an empty field shows it, so the
                // hint tracks that one field only.
                if (fragment.binding.autoCompleteOne.text.toString().isEmpty()) {
                    binding.subtitleText.visibility = View.VISIBLE
                } else {
                    binding.subtitleText.visibility = View.GONE
                }
            }
        }

    }


}
