/*
 * Plain JUnit check of CommodityNetworkMapper.toNetworkRequest on a request with one specification
 * and one null entry. The network body must keep the business, variant, name and user ids.
 * Whatever createdBy the input holds, the body must set it to "User". It must drop the null
 * specification and join discount1 and discount2 with a colon.
 */
package commodity

import app.quality.CreateQualityStandardRequest
import app.quality.SpecificationModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The quality standard body the create and update calls send. */
class CommodityNetworkMapperTest {

    @Test
    fun standardBodyJoinsDiscountsDropsEmptyRowsAndSaysUser() {
        // discount1 "2" and discount2 "5" should come out as the single discount "2:5".
        val spec = SpecificationModel(
            _id = "s1", discount1 = "2", discount2 = "5", minMax = "max", qcParameterMasterId = "moisture",
            qcParameterMasterName = "Moisture", require = "12", tolerance = "1", isRequired = true,
        )
        val request = CreateQualityStandardRequest(
            businessId = "biz", commodityVariantId = "var", createdBy = "Asha", description = "d",
            name = "Grade A", specification = listOf(spec, null), userId = "u1",
        )

        val body = CommodityNetworkMapper().toNetworkRequest(request)

        // The input says "Asha", so "User" here shows the mapper ignores the request's createdBy.
        assertEquals("User", body.createdBy)
        // Two entries go in, one of them null, and only the non-null one remains.
        assertEquals(1, body.specification.size)
        with(body.specification.single()) {
            assertEquals("2:5", discount)
            assertEquals("max", minMax)
            assertEquals("moisture", qcParameterMasterId)
            assertEquals(true, isRequired)
        }
        assertEquals(listOf("biz", "var", "Grade A", "u1"), listOf(body.businessId, body.commodityVariantId, body.name, body.userId))
    }
}
