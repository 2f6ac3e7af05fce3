package com.sybelix.common.ui.activities.rating;

/**
 * Empty abstract base type with no members, left for subclasses to extend.
 */
public abstract class AddRatingState {
}
