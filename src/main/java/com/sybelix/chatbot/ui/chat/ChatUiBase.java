/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.sybelix.chatbot.ui.chat;

public abstract class ChatUiBase {}
