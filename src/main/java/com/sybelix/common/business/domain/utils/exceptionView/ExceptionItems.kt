/*
 * Enumerates exception view kinds, each with a lowercase, space-separated label.
 */
package com.sybelix.common.business.domain.utils.exceptionView

enum class ExceptionItems(val label: String) {
    EMPTY("empty"),
    NO_NETWORK("no network"),
    SOMETHING_WENT_WRONG("something went wrong"),
    EMPTY_CART("empty cart")
}
