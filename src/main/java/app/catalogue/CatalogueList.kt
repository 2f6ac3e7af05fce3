/*
 * Wraps a list of untyped elements under a single data field.
 */
package app.catalogue

data class CatalogueList(
    val data: List<Any>
)
