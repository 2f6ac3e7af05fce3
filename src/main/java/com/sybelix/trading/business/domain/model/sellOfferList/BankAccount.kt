/*
 * Holds a bank account's details; every field, isVerified included, is nullable, so any may be
 * absent.
 */
package com.sybelix.trading.business.domain.model.sellOfferList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccount(
    val bankAccountId1: String?,
    val accountHolderName: String?,
    val bankName: String?,
    val branch: String?,
    val accountNumber: String?,
    val ifsc: String?,
    val isVerified: Boolean?
): Parcelable
