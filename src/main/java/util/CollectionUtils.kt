package util

/**
 * Small list helpers that the screens call under one name: each builds a read-only list from the
 * given items, or reads the last index of one.
 */
object CollectionUtils {

    fun <T> listOf(vararg items: T): List<T> = items.toList()

    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    fun <T> wrapLocation(location: T): List<T> = java.util.Collections.singletonList(location)

    fun <T> toList(items: Array<T>): List<T> = items.toList()

    fun <T> listFromArray(items: Array<T>): List<T> = items.toList()

    /** -1 for an empty list. */
    fun lastIndex(list: List<*>): Int = list.size - 1
}
