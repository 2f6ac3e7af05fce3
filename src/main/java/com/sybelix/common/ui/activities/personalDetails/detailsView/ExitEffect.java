/*
 * Data-free PersonalDetailsViewEffect subtype; callers share its single INSTANCE.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public final class ExitEffect extends PersonalDetailsViewEffect {

    public static final ExitEffect INSTANCE = new ExitEffect();
}
