package shipmentdeps

/** The last argument of the shipment network source: accepted, never stored. */
class ShipmentDependency
