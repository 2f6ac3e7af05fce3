/*
 * Carries the shipment id whose delivery is being confirmed.
 */
package shipment

data class ShipmentConfirmDeliveryRequest(val shipmentId: String)
