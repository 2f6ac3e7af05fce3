/*
 * Enumerates transaction kinds; each label string is identical to its constant's name.
 */
package com.project.sybelix.utils.enums

enum class TransactionType(val label: String) {
    TorneTo(label = "TorneTo"),
    SellOffer(label = "SellOffer"),
    TopUp(label = "TopUp"),
    Subscription(label = "Subscription"),
    ListingOrder(label = "ListingOrder"),
    ListingEmd(label = "ListingEmd"),
}
