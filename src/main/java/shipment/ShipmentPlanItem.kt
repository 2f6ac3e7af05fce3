package shipment

/**
 * One row of a shipment plan as the plan dialogs build it: [mode] is the order in which the row
 * was added, [position] the slider value (days after the trade) and [quantity] the quantity
 * shipped then. The plan lists and the trade request read the same row as shipment number,
 * duration and quantity.
 */
data class ShipmentPlanItem(
    val mode: Int,
    val position: Int,
    var quantity: Int
) {
    /** Number shown for the row; the plan list renumbers rows in display order. */
    var shipmentNumber: Int = mode
    val duration: Int get() = position
    val qty: Int get() = quantity
}
