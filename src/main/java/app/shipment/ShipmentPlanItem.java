/*
 * Value object for one shipment of a plan: its number, duration and quantity. equals and hashCode
 * use all three fields, so two items match only when every field matches. shipmentNumber and qty
 * can change after creation, which changes the hash of an item already stored in a hash set.
 */
package app.shipment;


public final class ShipmentPlanItem {
    public int shipmentNumber;
    public final int duration;
    public int qty;
    public ShipmentPlanItem(int shipmentNumber, int duration, int qty) {
        this.shipmentNumber = shipmentNumber;
        this.duration = duration;
        this.qty = qty;
    }


    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShipmentPlanItem)) {
            return false;
        }

        ShipmentPlanItem shipmentPlanItem = (ShipmentPlanItem) other;
        if (shipmentNumber != shipmentPlanItem.shipmentNumber) {
            return false;
        }
        return duration == shipmentPlanItem.duration && qty == shipmentPlanItem.qty;
    }

    public final int hashCode() {
        // Example: number 1, duration 2 and qty 3 give (1*31 + 2)*31 + 3 = 1026.
        return (Integer.hashCode(shipmentNumber) * 31 + Integer.hashCode(duration)) * 31 + Integer.hashCode(qty);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShipmentPlanSeller(ShipmentNumber=");
        sb.append(shipmentNumber);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", qty=");
        return sb.append(qty).append(')').toString();
    }
}
