/*
 * Limits what can be typed into a numeric EditText while the user edits it. It turns "00" into
 * "0", turns "." or "00." into "0.", and drops the last character when the number exceeds 100. All
 * three mode branches apply the same rules. Each correction calls setText, which runs
 * onTextChanged again with the new text, and then moves the cursor to the end.
 */
package com.sybelix.trading.ui.torneto.qualityDetails

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DecimalInputWatcher(private val editText: EditText, private val mode: Int):
  TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

  }
  /**
   * The checks in one call all test the original s, even after an earlier check has already
   * replaced the text.
   */
  override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
    when(mode){
      1 -> {
        if (!s.isNullOrEmpty()) {

          if (s.toString() == "00") {
            editText.setText("0")
            editText.setSelection(editText.length())
          }

          if (s.toString() == "." || s.toString() == "00.") {
            editText.setText("0.")
            editText.setSelection(editText.length())
          }

          if (s.toString() != ".") {
            // Example: "1000" becomes "100"; "100.5" becomes "100.", and the re-entered call
            // parses 100.0, which is not above 100, so "100." stays.
            if (s.toString().toDouble() > 100) {
              editText.setText(s.toString().dropLast(1))
              editText.setSelection(editText.length())
            }
          }
        } }
      2 -> {
        if (!s.isNullOrEmpty()) {

          if (s.toString() == "00") {
            editText.setText("0")
            editText.setSelection(editText.length())
          }

          if (s.toString() == "." || s.toString() == "00.") {
            editText.setText("0.")
            editText.setSelection(editText.length())
          }

          if (s.toString() != ".") {
            if (s.toString().toDouble() > 100) {
              editText.setText(s.toString().dropLast(1))
              editText.setSelection(editText.length())
            }
          }
        } }else -> {
      if (!s.isNullOrEmpty()) {

        if (s.toString() == "00") {
          editText.setText("0")
          editText.setSelection(editText.length())
        }

        if (s.toString() == "." || s.toString() == "00.") {
          editText.setText("0.")
          editText.setSelection(editText.length())
        }

        if (s.toString() != ".") {
          if (s.toString().toDouble() > 100) {
            editText.setText(s.toString().dropLast(1))
            editText.setSelection(editText.length())
          }
        }
      }
    }
    }
  }
  override fun afterTextChanged(s: Editable?) {

  }
}
