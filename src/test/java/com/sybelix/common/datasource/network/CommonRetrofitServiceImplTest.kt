/*
 * Drives CommonRetrofitServiceImpl against a reflective proxy of CommonWebServices. The proxy
 * records each call and answers every one with a successful String response. The recorded calls
 * are then compared with the arguments each service method should send. The RazorPay services
 * proxy returns null for anything, and the ErrorParser gets a bare Retrofit; only the
 * CommonWebServices calls are recorded.
 */
package com.sybelix.common.datasource.network

import app.result.ErrorParser
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.models.addFavorite.AddFavoriteNetworkRequest
import com.sybelix.common.datasource.network.models.addFavorite.DeleteFavoriteNetworkRequest
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import com.sybelix.common.datasource.network.models.switchLanguage.SwitchLanguageNetworkRequest
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import com.sybelix.common.datasource.network.retrofit.RazorPayWebServices
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit

/** The service puts each value where CommonWebServices declares it and wraps the plain values in their request bodies. */
class CommonRetrofitServiceImplTest {
    /**
     * Each entry pairs the method name with its arguments minus the trailing continuation, in call
     * order.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private val webServices = Proxy.newProxyInstance(
        CommonWebServices::class.java.classLoader, arrayOf(CommonWebServices::class.java)
    ) { _, method, args ->
        // A suspend method's last argument is its continuation; returning a value completes it at once.
        calls += method.name to args.dropLast(1)
        // The "ok" body is what switchLanguage must hand back as ResultSuccess.
        Response.success("ok")
    } as CommonWebServices

    private val service = CommonRetrofitServiceImpl(
        webServices,
        Proxy.newProxyInstance(RazorPayWebServices::class.java.classLoader, arrayOf(RazorPayWebServices::class.java)) { _, _, _ -> null } as RazorPayWebServices,
        ErrorParser(Retrofit.Builder().baseUrl("http://localhost/").build())
    )

    @Test
    fun tokenGoesFirstAndPlainValuesAreWrapped() = runBlocking {
        // Index 1 skips the state the flow emits before the result.
        assertEquals(ResultSuccess("ok"), service.switchLanguage("token", "hi").toList()[1])
        // The results of the remaining calls are ignored; only the arguments the proxy recorded
        // are checked.
        service.updateFavorite("token", arrayListOf("c1", "c2")).toList()
        service.deleteFavorite("token", "c3").toList()
        val request = ActivateDeactivateMemberRequest("Inactive")
        // This request is already a body, so the proxy must receive an equal value. The plain
        // strings above, by contrast, must arrive wrapped in their request classes.
        service.activateDeactivateMember("token", "member", request).toList()
        assertEquals(
            listOf(
                "switchLanguage" to listOf("token", SwitchLanguageNetworkRequest("hi")),
                "updateFavorite" to listOf("token", AddFavoriteNetworkRequest(listOf("c1", "c2"))),
                "deleteFavorite" to listOf("token", DeleteFavoriteNetworkRequest("c3")),
                "activateDeactivateMember" to listOf("token", "member", request),
            ),
            calls
        )
    }
}
