/*
 * Checks the two business network mappers. The details mapper picks fields from a long positional
 * record into a details model with a nested address. The delete mapper copies its id and token.
 */
package com.project.sybelix

import com.project.sybelix.datasource.network.mappers.BusinessDeleteNetworkMapper
import com.project.sybelix.datasource.network.mappers.BusinessDetailsNetworkMapper
import com.project.sybelix.datasource.network.models.businessDetails.Addres
import com.project.sybelix.datasource.network.models.businessDetails.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.project.sybelix.datasource.network.models.businessDelete.Data as DeleteData

class ShellBusinessMappersTest {

    @Test
    fun detailsMapperPutsBothAddressLinesAndTheCountersInPlace() {
        // The address values all differ, so each assertion shows which input field fed which
        // output field.
        val address = Addres("Near mandi", "Nashik", null, "Office", "Gate 2", "12 Market Road", 422001, "MH")
        val data = Data(address, listOf("TRADER"), "c", "u", 1700000000L, "Onions", "27ABCDE1234F1Z5", "b1",
            true, false, "Agro Traders Pvt", "Agro Traders", "logo.png", "u", 0, 7, 3, 5)
        val details = BusinessDetailsNetworkMapper().mapFromEntity(data)
        assertEquals("b1", details._id)
        assertEquals("27ABCDE1234F1Z5", details.GSTIN)
        // line1 comes from the sixth Addres field and area from the first, not in declaration
        // order.
        assertEquals("12 Market Road", details.addressModel.line1)
        assertEquals("Near mandi", details.addressModel.area)
        assertNull(details.addressModel.district)
        assertEquals(422001, details.addressModel.pincode)
        // The three counters come from the last three Data arguments; the 0 before them is not
        // read here.
        assertEquals(7, details.qualityReportCount)
        assertEquals(3, details.listedBusinessCount)
        assertEquals(5, details.teamMemberCount)
    }

    @Test
    fun deleteMapperKeepsTheIdAndTheMissingToken() {
        // A null token passes through as null; the mapper puts no default in its place.
        val response = BusinessDeleteNetworkMapper().mapFromEntity(DeleteData(null, "b9"))
        assertEquals("b9", response._id)
        assertNull(response.accessToken)
    }
}
