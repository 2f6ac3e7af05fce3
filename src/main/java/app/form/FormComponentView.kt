/*
 * Pairs a nullable Android View with the FormComponentModel it belongs with, so both are kept
 * together.
 */
package app.form

import android.view.View
import app.form.model.FormComponentModel

class FormComponentView(
    val view: View?,
    val formComponentModel: FormComponentModel
)
