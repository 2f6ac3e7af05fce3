/*
 * An empty interface that ChatBotNetworkDataSourceImpl implements and ChatBotRepository depends
 * on.
 */
package com.sybelix.chatbot.business.data.network;

public interface ChatBotNetworkSource {
}
