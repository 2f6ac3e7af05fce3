/*
 * Holds one selectable choice as a display label paired with its stored value.
 */
package app.form.model

data class FieldOptionsModel(
  val optionLabel: String,
  val optionValue: String
)
