package okio.internal

import okio.Path

/**
 * Stand-in for an okio internal (a zip entry, compared by its path [a]); okio serves it under no
 * usable name.
 */
class i(val a: Path)
