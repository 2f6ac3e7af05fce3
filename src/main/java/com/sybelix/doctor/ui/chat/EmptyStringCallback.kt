/*
 * Shared string callback that ignores its argument; chatScreenContent passes it as the send
 * handler.
 */
package com.sybelix.doctor.ui.chat

val emptyStringCallback: (String) -> Unit = {}
