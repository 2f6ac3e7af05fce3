/*
 * Converts the chatbot's network responses into the ticket models the screens read, with one
 * mapFromEntity overload per response type; Kotlin picks the overload from the argument's static
 * type. The first three overloads copy status, message and statusCode across unchanged and rebuild
 * the data part. The last one turns a flat response whose fields are all optional into a model
 * with defaults.
 */
package chatbot

import app.ticket.CreateTicketResponseModel
import app.ticket.Data
import app.ticket.MessageDataModel
import app.ticket.MessageSendResponseModel
import app.ticket.MessagesResponseModel
import app.ticket.QueriesModel
import app.ticket.QueryData
import com.sybelix.chatbot.datasource.network.models.CreateTicketResponse
import com.sybelix.chatbot.datasource.network.models.MessageSendResponse
import com.sybelix.chatbot.datasource.network.models.MessagesResponse
import com.sybelix.chatbot.datasource.network.models.Queries

/**
 * Maps the chatbot's network responses to the models the screens read; the doctor network data
 * source is handed one too.
 */
class ChatBotResponseMapper {

    /**
     * data is mapped one-for-one into QueryData in the same order, so an empty list gives an empty
     * list.
     */
    fun mapFromEntity(entity: Queries) = QueriesModel(
        status = entity.status,
        message = entity.message,
        statusCode = entity.statusCode,
        data = entity.data.map { QueryData(records = it.records, totalCount = it.totalCount) }
    )

    fun mapFromEntity(entity: MessagesResponse) = MessagesResponseModel(
        status = entity.status,
        message = entity.message,
        statusCode = entity.statusCode,
        data = entity.data.map {
            // The arguments are passed by position, so their order must follow MessageDataModel's
            // parameter order.
            MessageDataModel(it.sender, it.content, it.attachment, it.sendBy, it.id, it.createdAt, it.updatedAt)
        }
    )

    fun mapFromEntity(entity: CreateTicketResponse) = CreateTicketResponseModel(
        status = entity.status,
        message = entity.message,
        statusCode = entity.statusCode,
        data = entity.data.let {
            // Here data is a single object, not a list, and let rebuilds it into one Data, again
            // by position. The tickedId and v names are kept exactly as the response spells them.
            Data(it.subject, it.createdBy, it.tickedId, it.status, it.messages, it.id, it.createdAt, it.updatedAt, it.v)
        }
    )

    /** The send response comes with every field optional; a missing one becomes "" (or 0, or no messages). */
    fun mapFromEntity(entity: MessageSendResponse) = MessageSendResponseModel(
        id = entity.id.orEmpty(),
        subject = entity.subject.orEmpty(),
        createdBy = entity.createdBy.orEmpty(),
        commodityId = entity.commodityId.orEmpty(),
        commodityName = entity.commodityName.orEmpty(),
        tickedId = entity.tickedId.orEmpty(),
        status = entity.status.orEmpty(),
        messages = entity.messages.orEmpty(),
        createdAt = entity.createdAt.orEmpty(),
        updatedAt = entity.updatedAt.orEmpty(),
        v = entity.v ?: 0
    )
}
