/*
 * Sort options whose labels are either field keys (createdAt, name, price) or named orderings such
 * as PriceAsc.
 */
package com.sybelix.listing.business.domain.utils.enums

enum class SortBy(val label: String) {

    CREATED_AT("createdAt"),

    NAME("name"),

    PRICE("price"),

    NEWEST("Newest"),

    A_TO_Z("NameAsc"),

    Z_TO_A("NameDsc"),

    LOW_TO_HIGH("PriceAsc"),

    HIGH_TO_LOW("PriceDsc"),

    REVIEW("Review");
}
