/*
 * Covers two things. The drawer's EMD item in TradingMainActivity opens TradingEMDFragment with
 * two tabs. A sell offer details response is mapped into the SellOfferResponse the market screen
 * reads. For the mapping, a java.lang.reflect.Proxy answers every TradingWebServices method with
 * the same successful response. The real TradingRetrofitServiceImpl,
 * SellOfferDetailsNetworkDataSourceImpl and getOfferDetailsFlow run on top of it, and the flow's
 * emissions are collected to read the success at index 1.
 */
package com.sybelix.trading

import android.os.Looper
import app.mapper4.ModelMapper
import app.result.ErrorParser
import app.result2.Resource
import app.result2.Success
import com.google.gson.Gson
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.SellOfferDetailsNetworkDataSourceImpl
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.getOfferDetailsFlow
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.wallet.TradingEMDFragment
import com.sybelix.trading.ui.wallet.walletDetails.WalletDetailsFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import offer.SellOfferResponse
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Trading EMD screens and the sell offer details the market screen reads. */
@RunWith(RobolectricTestRunner::class)
class TradingEmdTest {

    @Test
    fun drawerEmdItemOpensTheWalletAndRequestsTabs() {
        val activity = startScreen(TradingMainActivity::class.java)
        activity.navigateToMenuItem(R.id.nav_trading_emd)
        // Drawer navigation is posted to the main looper, and idling runs it before the nav host
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!
            .childFragmentManager.primaryNavigationFragment as TradingEMDFragment
        assertEquals(2, fragment.binding.tabs.tabCount)
        // The tabbed screen's first child fragment is the wallet details page.
        assertTrue(fragment.childFragmentManager.fragments.first() is WalletDetailsFragment)
    }

    @Test
    fun sellOfferDetailsSuccessIsMappedToTheOfferTheMarketScreenReads() = runBlocking {
        // Plain Gson parses the JSON into the network model. shipmentPlan holds one entry with
        // lots 2, which the last assertion checks.
        val body = Gson().fromJson("""{"status":"success","message":"ok","statusCode":200,"data":{"uniqueId":"U1","_id":"S1",
            "commodityname":"Wheat","commodityVariantname":"Variety","commodityVariantId":"V1","commodityId":"C1","tradeType":"SELL",
            "description":"","image":[],"evidenceOfGood":[],"qcParams":[],"measurementUnit":"Quintal","pricePerUnit":2000.0,
            "totalQuantity":10,"remainingQuantity":10,"tradeCreditRemaining":0,"location":{"addressLine1":"L1","addressLine2":"L2",
            "area":"A","city":"City","state":"S","pincode":500001,"landmark":"M"},"nearbyMarket":"Market",
            "shipmentPlan":[{"days":3,"lots":2}],"isAgreementAccepted":true,"businessId":"B1","isDraft":false,"isActive":true,
            "isDeleted":false,"createdAt":"c","updatedAt":"u","__v":0,"lotSize":1,"packagingType":{"packagingType":"Bag","size":50,
            "unit":"kg","weightType":"Net"},"qualityCertificateImg":"","createdBy":"U1","companyName":"Co","totalPrice":20000.0}}""",
            SellOfferDetailNetworkResponse::class.java)
        // The handler ignores the method and its arguments, so every call on the proxy returns
        // this response. For a suspend method, the returned value counts as its immediate result.
        val web = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TradingWebServices::class.java)) { _, _, _ ->
            Response.success(body)
        } as TradingWebServices
        val parser = ErrorParser(Retrofit.Builder().baseUrl("https://example.invalid/").addConverterFactory(GsonConverterFactory.create()).build())
        // OkHttpClient and ModelMapper(18) fill the data source's other constructor parameters.
        val source = SellOfferDetailsNetworkDataSourceImpl(TradingRetrofitServiceImpl(web, parser), OkHttpClient(), ModelMapper(18))
        // getOfferDetailsFlow is called inside the flow builder, so what it emits becomes this
        // flow. Index 1 is expected to be the Success after a first state.
        val states = flow<Resource<SellOfferResponse>> { getOfferDetailsFlow(source, "t", "S1") }.toList()
        val offer = ((states[1] as Success<*>).data as SellOfferResponse).data!!
        assertEquals("Wheat - Variety", offer.commodityname + " - " + offer.commodityVariantname)
        assertEquals("City", offer.location.city)
        // shipmentPlan is nullable. !! and single() fail if the mapping drops it or yields
        // anything but one entry.
        assertEquals(2, offer.shipmentPlan!!.single().lots)
    }
}
