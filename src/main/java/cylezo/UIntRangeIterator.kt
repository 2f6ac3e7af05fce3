/*
 * Steps an unsigned int from first toward last, returning last itself before reporting no more
 * elements.
 */
package cylezo

internal class UIntRangeIterator(first: UInt, last: UInt, step: Int) : Iterator<UInt> {
    private val lastValue = last
    /**
     * A negative step wraps, so adding -1 as 4294967295u decrements modulo 2^32.
     */
    private val step = step.toUInt()
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun next(): UInt {
        val value = next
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
