/*
 * Pins ModelMapper's behaviour per mode: the integer passed in chooses which input and output
 * types each map method handles and how it treats null input. The tests cover packaging defaults,
 * billing address lines, shipment plan lists, district lists and the mode that the two-argument
 * constructor settles on.
 */
package app.mapper4

import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.trading.business.domain.model.torneToList.shipmentTorneToPlan
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.ShipmentPlan
import com.sybelix.trading.datasource.network.models.allTorneToList.ShipmentNetworkTorneToPlan
import com.sybelix.trading.datasource.network.models.marketFilter.district.DistrictListNetworkData
import com.sybelix.trading.datasource.network.models.sellOfferList.PackagingType
import com.sybelix.trading.datasource.network.models.sellOfferList.shipmentOfferPlan
import district.DistrictListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelMapperTest {

    @Test
    fun packagingTypeFallsBackToDefaultsOnlyOutsideTheStrictModes() {
        // Mode 6 turns a null packaging type into size 0 with an empty unit and an empty type.
        val empty = ModelMapper(6).mapPackagingType(null)
        assertEquals(0, empty.size)
        assertEquals("", empty.unit)
        assertEquals("", empty.packagingType)

        val bag = PackagingType("bag", 50, "kg", "net")
        assertEquals(50, ModelMapper(18).mapPackagingType(bag).size)
        // Mode 18 has no default: a null packaging type ends in a NullPointerException, which the
        // empty catch accepts.
        try {
            ModelMapper(18).mapPackagingType(null)
            throw AssertionError("mode 18 must not accept a missing packaging type")
        } catch (expected: NullPointerException) {
        }
    }

    @Test
    fun billingAddressKeepsLineOneInEveryMode() {
        val address = Address("Home", "Pune", "12 Main Rd", "Kothrud", "Pune", "MH", 411038, "Temple", true, "a1")

        val strict = ModelMapper(15).mapBillingAddress(address)
        assertEquals("12 Main Rd", strict.addressLine1)
        // The fourth Address field is not copied into addressLine2 in either mode; it stays empty.
        assertEquals("", strict.addressLine2)

        val other = ModelMapper(0).mapBillingAddress(address)
        assertEquals("12 Main Rd", other.addressLine1)
        assertEquals("", other.addressLine2)
        // With no address, mode 0 still returns an object, whose city is null.
        assertNull(ModelMapper(0).mapBillingAddress(null).city)
    }

    @Test
    fun shipmentPlansMapToBuyBidPlansInModeSixteenAndToOfferPlansOtherwise() {
        val bid = ModelMapper(16).mapShipmentPlanList(listOf(ShipmentNetworkTorneToPlan(days = 7, lots = 2)))
        assertEquals(listOf(shipmentTorneToPlan(days = 7, lots = 2)), bid)

        val offer = ModelMapper(18).mapShipmentPlanList(listOf(shipmentOfferPlan(days = 3, lots = 1)))
        assertEquals(listOf(ShipmentPlan(days = 3, lots = 1)), offer)
        // A null plan list gives null rather than an empty list.
        assertNull(ModelMapper(18).mapShipmentPlanList(null))
    }

    @Test
    fun modeTwentyOneMapsDistrictsAndTheSecondConstructorFallsBackToStates() {
        val districts = ModelMapper(21).mapEntityList(listOf(DistrictListNetworkData(id = "d1", district = "Nashik")))
        assertEquals(listOf(DistrictListData(_id = "d1", district = "Nashik")), districts)
        // The two-argument constructor changes mode 21 to 6 but leaves mode 8 as it is.
        assertEquals(6, ModelMapper(21, 0).mode)
        assertEquals(8, ModelMapper(8, 0).mode)
    }
}
