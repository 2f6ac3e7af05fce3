/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package com.sybelix.chatbot.ui.chat

private object CreateQuerySuccessDismissCallback : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
    }
}
