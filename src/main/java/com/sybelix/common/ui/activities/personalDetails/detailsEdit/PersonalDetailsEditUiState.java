/*
 * Abstract class with no members, so it carries no state of its own.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit;

public abstract class PersonalDetailsEditUiState {
}
