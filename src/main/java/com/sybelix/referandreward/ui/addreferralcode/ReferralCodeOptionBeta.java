package com.sybelix.referandreward.ui.addreferralcode;

/**
 * Stateless ReferralCodeOption subtype whose shared object is the instance field.
 */
public final class ReferralCodeOptionBeta extends ReferralCodeOption {

    public static final ReferralCodeOptionBeta instance = new ReferralCodeOptionBeta();

}
