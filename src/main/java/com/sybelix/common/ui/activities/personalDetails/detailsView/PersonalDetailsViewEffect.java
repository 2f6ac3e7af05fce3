/*
 * Empty common base for the details view effects, such as ExitEffect and RetryEffect.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public abstract class PersonalDetailsViewEffect {
}
