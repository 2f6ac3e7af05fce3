package com.sybelix.referandreward.ui.addreferralcode;

/**
 * Abstract base type with no members, extended by the referral code option classes.
 */
public abstract class ReferralCodeOption {

}
