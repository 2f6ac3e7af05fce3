/*
 * Shows a live character count as "length/max" in emailLabel while the watched text changes; the
 * other two callbacks do nothing.
 */
package com.project.sybelix.ui.businessOnboard

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding2.ProfileFormBinding

internal class BusinessOnboardTextWatcher(private val binding: ProfileFormBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val maxLength = 250

        // For example, 12 characters display as "12/250"; the 250 only labels the count and does
        // not stop longer input.
        binding.emailLabel.text = "${s!!.length}/${maxLength}"
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
