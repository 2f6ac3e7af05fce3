/*
 * Data-free PersonalDetailsViewEffect subtype, reached through its one shared INSTANCE.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public final class RetryEffect extends PersonalDetailsViewEffect {

    public static final RetryEffect INSTANCE = new RetryEffect();
}
