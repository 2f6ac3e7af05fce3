/*
 * Describes one form field with its display text, type and key, its validation rules and optional
 * choices, and a prefilled value held as a list, a boolean or a string.
 */
package app.form.model

data class FormComponentModel(
	val id: String?,
	val fieldLabel: String,
	val fieldOptionsModel: List<FieldOptionsModel>?,
	val fieldPlaceholder: String,
	val fieldType: String,
	val fieldValidationsModel: FieldValidationsModel,
	val fieldKey: String,
	val fieldDependendent : String?,
	val maxSeekBarLimit: Int?,
	val valueArray: List<Any>?,
	val valueBoolean: Boolean?,
	val valueString: String?,
	val nameTranslation: List<Any>
)
