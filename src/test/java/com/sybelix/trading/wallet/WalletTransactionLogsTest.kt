/*
 * Checks that the toTransactionLogsDomain extension copies a WalletRecordNetworkData into
 * WalletTransactionLogsDomain field by field. It also checks that writeToParcel followed by
 * CREATOR.createFromParcel gives back an equal object.
 */
package com.sybelix.trading.wallet

import android.os.Parcel
import com.sybelix.trading.business.data.network.wallet.toTransactionLogsDomain
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionLogsDomain
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletRecordNetworkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A wallet log entry keeps every field from the network record and through a parcel. */
@RunWith(RobolectricTestRunner::class)
class WalletTransactionLogsTest {

    @Test
    fun mapsEachFieldToItsNamesake() {
        // The same five values in the same order should appear in the domain object.
        val log = WalletRecordNetworkData(250.5, "EMD refund", "trade T1", "2024-01-02", "+")
            .toTransactionLogsDomain()
        assertEquals(WalletTransactionLogsDomain(250.5, "EMD refund", "trade T1", "2024-01-02", "+"), log)
    }

    @Test
    fun parcelReadsBackTheSameEntry() {
        val log = WalletTransactionLogsDomain(99.0, "Add money", "ref 7", "2024-03-04", "-")
        val parcel = Parcel.obtain()
        log.writeToParcel(parcel, 0)
        // Reading starts from the current position, which is at the end after writing, so the
        // parcel is rewound first.
        parcel.setDataPosition(0)
        assertEquals(log, WalletTransactionLogsDomain.CREATOR.createFromParcel(parcel))
        // recycle returns the parcel to Android's pool once it is no longer needed.
        parcel.recycle()
    }
}
