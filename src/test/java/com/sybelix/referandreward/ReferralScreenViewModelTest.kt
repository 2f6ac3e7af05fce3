/*
 * Builds the referral screen view model on the real repository, network data source and Retrofit
 * service wrapper; only the web services interface is implemented in the test, with fixed
 * successful responses. Each test triggers a call, waits with settle until the target state flow
 * holds DataStateSuccess, and casts the data to the response type it expects. The checks trace how
 * network fields land in the response models. They also check that a later referral info call
 * leaves the earlier details state in place.
 */
package com.sybelix.referandreward

import app.referral.ReferralInfoDetailsResponse
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformation
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformationNetworkResponse
import com.sybelix.common.ui.activities.settle
import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.business.repository.ReferAndRewardRepository
import com.sybelix.referandreward.datasource.models.referral.MilestoneFlag
import com.sybelix.referandreward.datasource.models.referral.ReferralData
import com.sybelix.referandreward.datasource.models.referral.ReferralDetails
import com.sybelix.referandreward.datasource.models.referral.ReferralDetailNetwork
import com.sybelix.referandreward.datasource.models.referral.ReferralDetailsNetworkResponse
import com.sybelix.referandreward.datasource.models.wallet.WalletDetailsNetworkResponse
import com.sybelix.referandreward.datasource.models.wallet.WalletTransactionNetwork
import com.sybelix.referandreward.datasource.network.ReferAndRewardRetrofitServiceImpl
import com.sybelix.referandreward.datasource.retrofit.ReferAndRewardWebServices
import com.sybelix.referandreward.ui.addreferralcode.ReferralCodeOptionAlpha
import com.sybelix.referandreward.ui.addreferralcode.ReferralCodeOptionBeta
import com.sybelix.referandreward.ui.addreferralcode.ReferralScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import wallet.WalletCardResponse
import wallet.WalletDetailsResponse

/** The states the wallet and earn-points screens read: which step state each call lands in, and what it holds. */
@RunWith(RobolectricTestRunner::class)
class ReferralScreenViewModelTest {

    private val web = object : ReferAndRewardWebServices {
        override suspend fun getWalletCardDetail(id: String, tokenInfo: String) = Response.success(
            WalletCardInformationNetworkResponse("ok", "done", 200, WalletCardInformation("120", "INR", "u1", true, false, "w9", "c", "u", 3)))
        override suspend fun getWalletDetail(id: String, tokenInfo: String) = Response.success(
            WalletDetailsNetworkResponse("ok", "listed", 200, listOf(
                WalletTransactionNetwork("t1", "480", "credit", "success", "n", "u1", null, true, false, "2024-03-20", "2024-03-20", 0))))
        override suspend fun getReferralInfo(tokenInfo: String) = Response.success(
            ReferralDetailsNetworkResponse("ok", "info", 200, listOf(ReferralDetailNetwork(
                "r1", 500, listOf(MilestoneFlag("RegistrationPoint", 50, "f1"), MilestoneFlag("ListBusinessPoint", 20, "f2")),
                10, 0.1, true, false, false))))
        override suspend fun refreshToken(refreshTokenRequest: com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenRequest) = TODO()
        override suspend fun getReedemPoints(tokenInfo: String) = TODO()
        override suspend fun getPointsHistory(tokenInfo: String, id: String) = TODO()
        override suspend fun getReferralDetails(id: String, tokenInfo: String) = Response.success(ReferralDetails("ok", "details", 200,
            ReferralData(100, 100, 0, 1, "SYB1", "u1", true, false, false, "a1", "", "", 0)))
        override suspend fun submitRedemptionForm(tokenInfo: String) = TODO()
    }

    /**
     * Wires the chain around web. The service wrapper gets web and an ErrorParser, the data source
     * gets null for its other five arguments, and the view model gets a preferences store on the
     * Robolectric application.
     */
    private fun viewModel(): ReferralScreenViewModel {
        // The Retrofit instance only backs the ErrorParser. Its base URL sits under the reserved
        // .invalid domain, which never resolves.
        val parser = ErrorParser(Retrofit.Builder().baseUrl("https://example.invalid/")
            .addConverterFactory(GsonConverterFactory.create()).build())
        val repository = ReferAndRewardRepository(ReferAndRewardNetworkDataSourceImpl(
            ReferAndRewardRetrofitServiceImpl(web, parser), null, null, null, null, null))
        return ReferralScreenViewModel(repository, PreferencesDataStore(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun walletCardLandsInThirdStepAndHistoryInSecondStepAsTheWalletScreenCastsThem() {
        val vm = viewModel()
        // Both calls start before the wait, and settle waits until both flows hold success.
        vm.walletCard()
        vm.fetchWalletDetail()
        settle { vm.thirdStepFlow.value is DataStateSuccess && vm.secondStepState.value is DataStateSuccess }

        val card = ((vm.thirdStepFlow.value as DataStateSuccess).data as WalletCardResponse).cardData
        // Worked mapping: the first, second and sixth values of WalletCardInformation ("120",
        // "INR", "w9") come back as balance, currency and _id.
        assertEquals(listOf("120", "INR", "w9"), listOf(card.balance, card.currency, card._id))
        val history = (vm.secondStepState.value as DataStateSuccess).data as WalletDetailsResponse
        // The network response's first string, "ok", becomes the message, not its second string,
        // "listed".
        assertEquals("ok", history.message)
        // The single transaction keeps its id and its lowercase "credit" type unchanged.
        assertEquals(listOf("t1" to "credit"), history.data.map { it.id to it.transactionType })
        // Neither call sets successState.
        assertFalse(vm.successState.value)
    }

    @Test
    fun referralInfoKeepsEachMilestoneFlagAndWhichPointsWereReceived() {
        val vm = viewModel()
        // The Beta option fetches the referral info into firstStepState.
        vm.setStateEvent(ReferralCodeOptionBeta.instance)
        settle { vm.firstStepState.value is DataStateSuccess }

        val info = ((vm.firstStepState.value as DataStateSuccess).data as ReferralInfoDetailsResponse).data.single()
        // Both milestone flags survive in order, each with its points.
        assertEquals(listOf("RegistrationPoint" to 50, "ListBusinessPoint" to 20), info.milestoneFlags.map { it.flag to it.points })
        // The last three booleans of the network detail become the registration, subscription and
        // list-business point statuses.
        assertEquals(listOf(true, false, false), listOf(info.registrationPointStatus, info.subscriptionPointStatus, info.listBusinessPointStatus))
        // Worked mapping from ReferralDetailNetwork("r1", 500, flags, 10, 0.1, ...): 10 is the
        // points per referral, 500 the milestone and 0.1 the conversion rate. listOf<Any> lets the
        // Int and Double values sit in one compared list.
        assertEquals(listOf<Any>(10, 500, 0.1), listOf(info.pointPerRefer, info.milestone, info.conversionRate))
    }

    @Test
    fun referralInfoAskedAfterTheDetailsCameLeavesThemForTheScreen() {
        val vm = viewModel()
        // The Alpha option loads the referral details into requestFlow.
        vm.setStateEvent(ReferralCodeOptionAlpha.instance)
        settle { vm.requestFlow.value is DataStateSuccess }
        vm.setStateEvent(ReferralCodeOptionBeta.instance)
        settle { vm.firstStepState.value is DataStateSuccess }
        // The later info call must leave requestFlow at its earlier success.
        assertTrue(vm.requestFlow.value is DataStateSuccess)
    }
}
