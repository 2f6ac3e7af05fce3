/*
 * Unit tests for three network-to-domain mappers: QcParamsMapper, CommodityVariantListMapper and
 * MarketListMapper. One Moisture QCParam is reused, with different base, rejection and master id
 * values, so a mapper that swaps two fields fails the equality check.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParams
import com.sybelix.trading.datasource.network.models.commodityVariant.QCParam
import com.sybelix.trading.datasource.network.models.commodityVariant.CommodityVariantListNetworkData
import com.sybelix.trading.datasource.network.models.marketFilter.market.MarketListNetworkData
import commodity.QcParam
import markets.MarketItem
import org.junit.Assert.assertEquals
import org.junit.Test

class TradingListMappersTest {

    private val moisture = QCParam(name = "Moisture", baseValue = "12", rejectionValue = "14", masterId = "m1")

    @Test
    fun qualityParamsKeepEachValueInItsOwnField() {
        // QCParams is compared positionally as name, base value, rejection value, master id.
        assertEquals(listOf(QCParams("Moisture", "12", "14", "m1")), QcParamsMapper().mapQcParams(listOf(moisture)))
    }

    @Test
    fun variantsCarryIdVersionAndQualityParams() {
        // The variant's version, id, name, market price and minimum weight are checked, along with
        // its qcParams mapped to commodity.QcParam.
        val variant = CommodityVariantListNetworkData(_v = 3, id = "v1", commodityMasterId = "c1", createdAt = "a", updatedAt = "b",
            emd = 5, description = "d", isActive = true, isDeleted = false, emdUnit = "%", image = "i", name = "Sharbati",
            marketPrice = 2400, minWeight = 10, isAIModelAvailable = true, qcParams = listOf(moisture))
        val mapped = CommodityVariantListMapper().mapList(listOf(variant)).single()
        assertEquals(listOf(3, "v1", "Sharbati", 2400, 10), listOf(mapped.__v, mapped._id, mapped.name, mapped.marketPrice, mapped.minWeight))
        // The expected QcParam uses named arguments, so its field order does not matter.
        assertEquals(listOf(QcParam(baseValue = "12", masterId = "m1", name = "Moisture", rejectionValue = "14")), mapped.qcParams)
    }

    @Test
    fun marketsBecomeNamedItems() {
        // Each market name becomes one MarketItem, in input order.
        assertEquals(listOf(MarketItem("Indore"), MarketItem("Dewas")),
            MarketListMapper().mapList(listOf(MarketListNetworkData("Indore"), MarketListNetworkData("Dewas"))))
    }
}
