package com.sybelix.referandreward.ui.addreferralcode;

/**
 * Stateless ReferralCodeOption subtype shared through the instance field.
 */
public final class ReferralCodeOptionAlpha extends ReferralCodeOption {

    public static final ReferralCodeOptionAlpha instance = new ReferralCodeOptionAlpha();

}
