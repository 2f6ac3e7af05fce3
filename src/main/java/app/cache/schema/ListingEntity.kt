package app.cache.schema

/**
 * Whether a SeeMore text is shown cut with its "see more" label (set by ui.SeeMoreLayoutListener,
 * cleared by ui.SeeMoreClickableSpan).
 */
object ListingEntity {
    var isExpanded = false
}
