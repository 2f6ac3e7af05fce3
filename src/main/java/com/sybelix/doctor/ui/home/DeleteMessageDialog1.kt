/*
 * A do-nothing function object: invoking it returns Unit immediately.
 */
package com.sybelix.doctor.ui.home

internal object DeleteMessageDialog1 : () -> Unit {
    override fun invoke() {}
}
