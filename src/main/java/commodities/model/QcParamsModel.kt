/*
 * Describes one quality-check parameter by its base and rejection values.
 */
package commodities.model

data class QcParamsModel(
    val baseValue: String,
    val masterId: String,
    val name: String,
    val rejectionValue: String
)
