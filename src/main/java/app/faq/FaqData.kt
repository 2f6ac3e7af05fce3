/*
 * Holds one answer text together with the question it answers.
 */
package app.faq

data class FaqData(
    val answer: String,
    val question: String
)
