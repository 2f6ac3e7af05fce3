/*
 * Empty abstract base for the chat screen; it declares no members at all.
 */
package com.sybelix.doctor.ui.chat;

public abstract class ChatScreenBase {
}
