/*
 * Groups a list of question and answer entries under one string id.
 */
package app.faq

data class FAQItemData(
    val faq: List<FaqData>,
    val id: String
)
