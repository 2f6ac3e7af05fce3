/*
 * Names the destinations; the nav host uses the HOME and CHAT names as routes.
 */
package com.sybelix.chatbot.ui.navigation

enum class Screen {
    HOME,
    CHAT,
    CREATE_QUERY
}
