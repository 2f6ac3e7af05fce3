/*
 * Produces a new empty String list on each call, so no two callers share one list.
 */
package com.project.sybelix.ui.businessOnboard

internal object BusinessTypeListFactory : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf<String>()
    }
}
