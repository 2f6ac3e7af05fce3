/*
 * Steps an unsigned long from first toward last by a signed step, ending only when next equals
 * last.
 */
package cylezo

internal class ULongRangeIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val lastValue = last
    private val step = step.toULong()
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun next(): ULong {
        val value = next
        // Empty ranges start at last with hasMore false, so this throws at once.
        if (value == lastValue) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return value
    }
}
