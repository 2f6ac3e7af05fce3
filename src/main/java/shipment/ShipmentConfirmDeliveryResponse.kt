/*
 * Status text, message and numeric code returned after confirming delivery.
 */
package shipment

data class ShipmentConfirmDeliveryResponse(val status: String, val message: String, val statusCode: Int)
