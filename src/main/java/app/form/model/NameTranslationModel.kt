/*
 * Pairs a language with the text given for that language.
 */
package app.form.model

data class NameTranslationModel(
  val language : String,
  val value : String
)
