/*
 * Renders WalletTransactionList with a fixed two-entry list of WalletDetail values, one credit
 * marked success and one debit marked pending, so the list can be shown without live data. invoke
 * is @Composable, so it must be called from composition.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.runtime.Composable
import wallet.WalletDetail

class PreviewWalletTransactionListContent {

    @Composable
    operator fun invoke() {

        WalletTransactionList(listOf(
            WalletDetail(
                "65fabbb53882a435ff04d158","480","credit","success","Reedem referral points","6547cdff9fc1910778f32532",
                "adssd",false,false,"2024-03-20T10:34:29.715Z","2024-03-20T10:34:29.715Z",0),
            WalletDetail(
                "65fabc593882a435ff04d192","100","debit","pending","Withdrawal from wallet.","6547cdff9fc1910778f32532",
                "65fabc593882a435ff04d191",false,false,"2024-03-20T10:37:13.053Z","2024-03-20T10:37:13.053Z",0)

        ))
    }
}
