/*
 * Implements several callback, validation and text-transformation interfaces with minimal bodies:
 * getEmptyItems returns an empty array and filter delegates to VisualTransformation.None.
 */
package app.otp.handler

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.async.callback.FailureCallback
import app.lifecycle.Releasable
import app.otp.viewmodel.OtpViewModel
import app.validation.ValidationListener

class OtpConformHandler() : BaseAction, VisualTransformation,
    FailureCallback, ValidationListener, Releasable {

    constructor(viewModel: OtpViewModel) : this()

    // Failures are ignored.
    override fun onFailure(e: Exception) {

    }

   override fun getEmptyItems(): Array<ActionItem> {
        return arrayOf()
    }
 /**
  * None returns the text unchanged with an identity offset mapping.
  */
 override fun filter(string: AnnotatedString): TransformedText {
        return VisualTransformation.None.filter(string)
    }
}
