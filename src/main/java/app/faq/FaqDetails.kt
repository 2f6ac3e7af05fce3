/*
 * Holds four strings, one each for call, SMS, WhatsApp and email.
 */
package app.faq

data class FaqDetails(
    val call: String,
    val sms: String,
    val whatsapp: String,
    val email: String
)
