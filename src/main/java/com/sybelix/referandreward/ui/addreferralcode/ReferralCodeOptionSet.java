package com.sybelix.referandreward.ui.addreferralcode;

/**
 * ReferralCodeOption subtype with three separate instances. Having no fields and no equals
 * override, they differ only by identity, so equals matches each one only with itself.
 */
public final class ReferralCodeOptionSet extends ReferralCodeOption {

    public static final ReferralCodeOptionSet instanceOne = new ReferralCodeOptionSet();

    public static final ReferralCodeOptionSet instanceTwo = new ReferralCodeOptionSet();

    public static final ReferralCodeOptionSet instanceThree = new ReferralCodeOptionSet();

}
