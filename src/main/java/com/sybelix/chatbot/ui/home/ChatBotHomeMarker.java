/*
 * Empty abstract class; it has no members and cannot be instantiated.
 */
package com.sybelix.chatbot.ui.home;

public abstract class ChatBotHomeMarker {}
