/*
 * Holds the data for a request that adds a shipment plan to a trade request, with the plan status
 * fixed by the constructor.
 */
package trade.shipment

data class AddingShipmentPlanRequestDomain private constructor(
    val tradeRequestId: String,
    val shipmentPlanStatus: String,
    val shipmentPlan: List<Any?>,
    val businessId: String
) {
    /**
     * This is the public constructor; callers cannot pass a status, so the status starts as
     * "Created".
     */
    constructor(
        tradeRequestId: String,
        shipmentPlan: List<Any?>,
        businessId: String
    ) : this(
        tradeRequestId = tradeRequestId,
        shipmentPlanStatus = "Created",
        shipmentPlan = shipmentPlan,
        businessId = businessId
    )
}
