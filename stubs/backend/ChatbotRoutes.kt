/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.chatbot: ChatBotWebServices that the app's data sources call.
 */
package backend

fun Backend.chatbotRoutes() {
}
