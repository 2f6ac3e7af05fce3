/*
 * Terms-and-conditions state with no data, shared through one static instance.
 */
package com.sybelix.common.ui.activities.termsConditions;

public final class AwaitingLocationState extends TermsConditionsState {
    public static final AwaitingLocationState instance = new AwaitingLocationState();
}
