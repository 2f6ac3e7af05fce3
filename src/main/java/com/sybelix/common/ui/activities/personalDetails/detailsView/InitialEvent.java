/*
 * Data-free PersonalDetailsViewEvent subtype, used through its single shared INSTANCE.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public final class InitialEvent extends PersonalDetailsViewEvent {

    public static final InitialEvent INSTANCE = new InitialEvent();
}
