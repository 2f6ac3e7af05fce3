/*
 * Holds the language and type that identify a FAQ request, as a state.
 */
package com.sybelix.common.ui.activities.faq

data class GetFAQ(
    val language: String,
    val type: String
) : FaqStateBase()
