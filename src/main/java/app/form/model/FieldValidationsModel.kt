/*
 * Groups the validation settings for one form field, and any of them may be null when it is not
 * given.
 */
package app.form.model

data class FieldValidationsModel(
  val isMandatory : Boolean?,
  val isFloatOnly : Boolean?,
  val isNumberOnly : Boolean?,
  val fileSize : String?,
  val isEmailOnly : Boolean?
)
