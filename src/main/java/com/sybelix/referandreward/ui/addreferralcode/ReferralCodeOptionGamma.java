package com.sybelix.referandreward.ui.addreferralcode;

/**
 * Field-less ReferralCodeOption subtype exposed as one shared instance.
 */
public final class ReferralCodeOptionGamma extends ReferralCodeOption {

    public static final ReferralCodeOptionGamma instance = new ReferralCodeOptionGamma();

}
