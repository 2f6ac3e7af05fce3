/*
 * Groups two commodity lists, all and frequently, whose elements are untyped and nullable.
 */
package app.commodity

data class Commodities(
    val all: List<Any?>,
    val frequently: List<Any?>
)
