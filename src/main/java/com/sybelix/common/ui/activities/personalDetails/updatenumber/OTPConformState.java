package com.sybelix.common.ui.activities.personalDetails.updatenumber;

/**
 * Empty abstract base type with no members; subclasses carry any state.
 */
public abstract class OTPConformState {
}
