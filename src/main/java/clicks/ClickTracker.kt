package clicks

/** Remembers when its view was last clicked. */
open class ClickTracker {
    var lastClickTime: Long = 0L
}
