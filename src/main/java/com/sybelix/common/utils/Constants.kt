package com.sybelix.common.utils

/** Intent extra keys shared between screens. */
object Constants {
    /** Boolean extra for AddMemberActivity: whether it opens to invite members. */
    const val INVITE_MEMBERS = "INVITE_MEMBERS"
}

/** Result keys shared between modules. */
object AppConstants {
    /** The bank account a picker hands back; the common bank-account list puts it under this key. */
    const val KEY_SHARE_BANK_ACCOUNT = "Bank_Account_Selected"
}
