/*
 * Contact entry with an identifier, display name and user type string.
 */
package app.contact

data class ContactPerson(
    val _id: String,
    val name: String,
    val userType: String
)
