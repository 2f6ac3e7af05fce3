/*
 * Declares the chat bot network calls. Each takes a token string and returns a Flow of ApiResponse
 * rather than a direct result.
 */
package com.sybelix.chatbot.datasource.network;

import app.result3.ApiResponse;
import com.sybelix.chatbot.datasource.network.models.CreateTicketRequest;
import com.sybelix.chatbot.datasource.network.models.MessageSendRequest;
import kotlinx.coroutines.flow.Flow;

// Chat bot api calls.
public interface ChatBotService {

    Flow<ApiResponse> createNewTicket(String token, CreateTicketRequest request);

    Flow<ApiResponse> closeChat(String token, String id);

    /**
     * Queries are fetched by user id one page at a time, with pageNumber and count passed on to
     * the implementation.
     */
    Flow<ApiResponse> getAllQueries(String token, String userId, int pageNumber, int count);

    Flow<ApiResponse> getMessagesByQueryId(String token, String queryId);

    Flow<ApiResponse> sendMessage(String token, String ticketId, MessageSendRequest messageSendRequest);
}
