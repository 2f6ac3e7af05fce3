/*
 * Shared callback that does nothing when invoked, for dialog slots needing one.
 */
package com.sybelix.doctor.ui.chat

val deleteMessageDialogNoOp: () -> Unit = {}
