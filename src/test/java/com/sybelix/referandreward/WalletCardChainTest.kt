/*
 * Builds the refer-and-reward repository on a hand-written ReferAndRewardWebServices whose wallet
 * card method records its arguments and returns a canned Retrofit response. The repository's flow
 * is then collected to check the states a screen would get. A call runs repository, then
 * ReferAndRewardNetworkDataSourceImpl, then ReferAndRewardRetrofitServiceImpl, then the web
 * service, with an ErrorParser for failed responses. `calls` belongs to the test instance, and
 * JUnit makes a new instance for each test, so every test starts with it empty.
 */
package com.sybelix.referandreward

import app.result.ErrorParser
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformation
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformationNetworkResponse
import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.business.repository.ReferAndRewardRepository
import com.sybelix.referandreward.datasource.network.ReferAndRewardRetrofitServiceImpl
import com.sybelix.referandreward.datasource.retrofit.ReferAndRewardWebServices
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import wallet.WalletCardResponse

/** The wallet card call from the repository down to the web service and back as screen states. */
class WalletCardChainTest {

    /**
     * Each (id, tokenInfo) pair given to getWalletCardDetail, in call order, so a test can see
     * which argument the chain passes in which slot.
     */
    private val calls = mutableListOf<Pair<String, String>>()

    private fun repository(answer: Response<WalletCardInformationNetworkResponse>): ReferAndRewardRepository {
        val web = object : ReferAndRewardWebServices {
            override suspend fun getWalletCardDetail(id: String, tokenInfo: String): Response<WalletCardInformationNetworkResponse> {
                calls.add(id to tokenInfo); return answer
            }
            override suspend fun refreshToken(refreshTokenRequest: com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenRequest) = TODO()
            override suspend fun getReferralInfo(tokenInfo: String) = TODO()
            override suspend fun getReedemPoints(tokenInfo: String) = TODO()
            override suspend fun getPointsHistory(tokenInfo: String, id: String) = TODO()
            override suspend fun getReferralDetails(id: String, tokenInfo: String) = TODO()
            override suspend fun submitRedemptionForm(tokenInfo: String) = TODO()
            override suspend fun getWalletDetail(id: String, tokenInfo: String) = TODO()
        }
        // Retrofit.Builder.build() needs a base URL. The Gson converter lets the parser read JSON
        // error bodies.
        val parser = ErrorParser(Retrofit.Builder().baseUrl("https://example.invalid/")
            .addConverterFactory(GsonConverterFactory.create()).build())
        val service = ReferAndRewardRetrofitServiceImpl(web, parser)
        // The five nulls fill the data source's remaining constructor parameters; only the service
        // is supplied.
        return ReferAndRewardRepository(ReferAndRewardNetworkDataSourceImpl(service, null, null, null, null, null))
    }

    @Test
    fun cardArrivesMappedBetweenLoadingStatesWithUserIdInPathAndTokenInHeader() = runBlocking {
        val card = WalletCardInformation("120", "INR", "u1", true, false, "w9", "c", "u", 3)
        val states = repository(Response.success(WalletCardInformationNetworkResponse("ok", "done", 200, card)))
            .getWalletCardDetail("Bearer t", "u1").toList()

        assertEquals(listOf("u1" to "Bearer t"), calls)
        // Expected order: loading on, the mapped success, loading off.
        assertEquals(DataStateLoading(true), states.first())
        assertEquals(DataStateLoading(false), states.last())
        // The positional WalletCardInformation above is mapped into a WalletCardResponse whose
        // cardData keeps balance "120", currency "INR", _id "w9" and __v 3.
        val data = ((states[1] as DataStateSuccess).data as WalletCardResponse).cardData
        assertEquals(listOf("120", "INR", "w9", 3), listOf(data.balance, data.currency, data._id, data.__v))
    }

    @Test
    fun failedCallGivesTheServersFirstMessageThenEndsLoading() = runBlocking {
        // The error body gives "message" as an array. Only its first entry, "Wallet blocked", is
        // expected to reach the exception.
        val body = """{"message":["Wallet blocked","x"]}""".toResponseBody("application/json".toMediaType())
        val states = repository(Response.error(403, body)).getWalletCardDetail("t", "u").toList()

        // Exactly three states on failure: loading on, the error, loading off, with no success
        // between.
        assertEquals(3, states.size)
        assertEquals("Wallet blocked", (states[1] as DataStateError).exception.message)
        assertEquals(DataStateLoading(false), states[2])
    }
}
