/*
 * Maps a two-account network response through CommonNetworkMappers under Robolectric. It then
 * checks the order, ids, versions and default flags of the resulting accountsList.
 */
package com.sybelix.common.datasource.network.mappers

import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListNetworkResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account list keeps the server's order and carries each account's id and version under the list model's names. */
@RunWith(RobolectricTestRunner::class)
class BankAccountMappersTest {

    /**
     * Only id and v vary between accounts. v is passed as the version, and v == 0 sets the value
     * the list exposes as isDefault, so account("a-1", 0) is the default one.
     */
    private fun account(id: String, v: Int) = BankAccountListNetworkResponse.Data(
        id, "Asha", "SBI", "Pune", "0001", "SBIN0001", "Pune", "u-1", "b-1",
        true, false, v == 0, "c", "u", v, "ct", "fa", true, true, "active"
    )

    @Test
    fun listKeepsOrderAndIds() {
        val list = CommonNetworkMappers.mapFromEntity(
            BankAccountListNetworkResponse("success", "ok", 200, listOf(account("a-2", 3), account("a-1", 0)))
        ).accountsList

        assertEquals(listOf("a-2", "a-1"), list.map { it._id })
        assertEquals(listOf(3, 0), list.map { it.__v })
        assertEquals(listOf(false, true), list.map { it.isDefault })
    }
}
