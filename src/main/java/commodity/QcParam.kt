/*
 * Holds one quality-check parameter: its name, base value and rejection value as strings.
 */
package commodity

data class QcParam(
    val baseValue: String,
    val masterId: String,
    val name: String,
    val rejectionValue: String
)
