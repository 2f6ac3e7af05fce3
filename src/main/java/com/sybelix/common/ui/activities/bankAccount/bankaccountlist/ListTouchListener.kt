/*
 * Clears a search field when the user lifts a finger over its end drawable. A type of 0 means the
 * owner is BankAccountListActivity, and any other type means QuotesFragment, so listener must be
 * an instance of the matching class. On a hit, the text is cleared and the keyboard is hidden.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist

import android.view.MotionEvent
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.bulletinBoard.quotes.QuotesFragment

// Clears the search field when its end drawable is tapped.
class ListTouchListener(
    private val listener: Any,
    private val type: Int
) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        // When type is 0 the owner is cast to BankAccountListActivity, and for any other value it
        // is cast to QuotesFragment.
        return when (type) {
            0 -> {
                // Only the finger lift is checked; any other action returns false and is left to
                // the view.
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> {

                        val adapter = listener as BankAccountListActivity
                        // compoundDrawables index 2 is the right-hand drawable. With right at 1000
                        // and a drawable 48 wide, a touch counts when rawX is 952 or more.
                        return if (adapter.binding.inputSearchQueryBank.compoundDrawables.get(2) != null &&
                            motionEvent.rawX >= adapter.binding.inputSearchQueryBank.right - adapter.binding.inputSearchQueryBank.compoundDrawables.get(2).bounds.width()
                        ) {
                            adapter.binding.inputSearchQueryBank.setText("")
                            CommonUtils.hideActivityKeyboard(adapter)
                            // Returning true consumes the event, so the tap doesn't also reach the
                            // text field.
                            true
                        } else {
                            false
                        }
                    }

                    else -> return false
                }
            }

            else -> {
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> {

                        val adapter = listener as QuotesFragment
                        return if (adapter.binding.inputSearchQuery.compoundDrawables.get(2) != null &&
                            motionEvent.rawX >= adapter.binding.inputSearchQuery.right - adapter.binding.inputSearchQuery.compoundDrawables.get(
                                2
                            ).bounds.width()
                        ) {
                            // The fragment's own searchQuery is reset before the field's text is
                            // cleared.
                            adapter.searchQuery = ""
                            adapter.binding.inputSearchQuery.setText("")
                            CommonUtils.hideFragmentKeyboard(listener)

                            true
                        } else {
                            // A lift anywhere else in the field returns false, so normal text
                            // editing still works.
                            false
                        }
                    }

                    else -> false
                }

            }
        }
    }
}
