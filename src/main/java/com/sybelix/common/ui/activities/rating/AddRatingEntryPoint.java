package com.sybelix.common.ui.activities.rating;

/**
 * Method-free interface that the rating activity casts its component to on its first context
 * callback.
 */
public interface AddRatingEntryPoint {
}
