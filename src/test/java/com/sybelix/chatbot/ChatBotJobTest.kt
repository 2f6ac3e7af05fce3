/*
 * Runs the chatbot from the launchpad's profile through to the StandIn backend. openChatbot calls
 * signIn for a fresh mobile, selects the profile tab, clicks the chatbot button and starts
 * ChatBotHomeActivity with the extras of the intent that click started. The Compose screen is then
 * driven through the shared helpers tap, type, texts and settleOn. Results are checked on screen
 * and in StandIn.backend's store and call log, filtered by the user's _id. Photos are supplied by
 * answering the picker's started intent with a FileProvider URI to a small PNG in the cache dir.
 * The paging test instead hosts ShowList over an in-test ChatBotService.
 */
package com.sybelix.chatbot

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.content.FileProvider
import androidx.navigation.compose.rememberNavController
import app.result3.ApiResponse
import app.result3.Success
import backend.str
import chatbot.ChatBotResponseMapper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.sybelix.chatbot.business.data.network.ChatBotNetworkDataSourceImpl
import com.sybelix.chatbot.business.repository.ChatBotRepository
import com.sybelix.chatbot.datasource.network.ChatBotService
import com.sybelix.chatbot.datasource.network.models.CreateTicketRequest
import com.sybelix.chatbot.datasource.network.models.MessageSendRequest
import com.sybelix.chatbot.datasource.network.models.Queries
import com.sybelix.chatbot.datasource.network.models.QueryData
import com.sybelix.chatbot.ui.ChatBotHomeActivity
import com.sybelix.chatbot.ui.home.ChatBotHomeViewModel
import com.sybelix.chatbot.ui.home.ShowList
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.composeIdle
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.nodes
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.settleOn
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.ui.activities.tap
import com.sybelix.common.ui.activities.texts
import com.sybelix.common.ui.activities.type
import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.QueryRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** From the launchpad's profile, two questions are asked; both chats list and one shows its reply and takes two text replies and a photo reply; a chat is closed from its top bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ChatBotJobTest {
    // FileProvider keeps each authority's roots in a static map; the picked photo and its compressed copy are files of this test's dirs.
    @Before fun freshProviderRoots() = FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }

    @Test
    fun twoQuestionsAreAnsweredAndTheHistoryShowsThem() {
        // A fresh mobile gives a new user, so the store queries below see only this test's chats.
        val mobile = StandIn.freshMobile()
        val screen = openChatbot(mobile)

        // ask ends back on the history, so the second question starts from the same screen as the
        // first.
        for ((subject, question) in listOf("Wheat price" to "What is the wheat price today?", "Rain" to "Will the weather stay dry?")) screen.ask(subject, question)
        screen.settleOn { texts().containsAll(listOf("Wheat price", "Rain")) }

        screen.tap("Wheat price")
        screen.settleOn { "What is the wheat price today?" in texts() }
        assertTrue(screen.texts().contains(
            "You asked: \"What is the wheat price today?\". Answer: today's prices are in the market rates of the Listing module."))
        // Two text replies in the chat opened from the history: each shows with its answer, the second without reopening the chat.
        for ((question, answer) in listOf("How do I pay?" to "payments and top-ups are under Subscriptions", "Who checks quality?" to "a QC report from the QC module grades your lot")) {
            screen.type("Type a message", question)
            screen.tap("Send")
            screen.settleOn { "You asked: \"$question\". Answer: $answer." in texts() }
        }
        // A reply with a photo is answered, and the chat then settles: no more fetches of its messages.
        screen.tap("Type a message", 1)
        screen.tap("Image", -1)
        val photo = File(screen.cacheDir, "grain.png").apply { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, outputStream()) }
        // The Image choice started an activity for a result. It is answered with RESULT_OK and a
        // content URI under the app's provider authority. The roots cleared in @Before let the
        // provider resolve this test's cache dir.
        shadowOf(screen).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(screen, "com.project.sybelix.fileprovider", photo))) }
        screen.type("Type a message", "Is this grain fine?")
        screen.tap("Send")
        screen.settleOn { "You asked: \"Is this grain fine?\". Answer: a support agent will follow up on this chat." in texts() }
        // The call count is taken before composeIdle. An empty tail afterwards shows that the
        // settled chat issues no further message fetches.
        val asked = StandIn.backend.calls.size
        screen.composeIdle()
        assertEquals(emptyList<String>(), StandIn.backend.calls.drop(asked))
        val me = StandIn.backend.userFor(mobile).str("_id")
        val chats = StandIn.backend.store.where("chats") { it.str("createdBy") == me }
        assertEquals(setOf("Wheat price", "Rain"), chats.map { it.str("subject") }.toSet())
        // Ten matches the two opening questions and their answers (4) plus three replies and their
        // answers (6).
        assertEquals(10, StandIn.backend.store.where("chatMessages") { m -> chats.any { it.str("_id") == m.str("chatId") } }.size)
    }

    @Test
    fun aChatFromTheHistoryIsClosedFromItsTopBar() {
        val mobile = StandIn.freshMobile()
        val screen = openChatbot(mobile)
        screen.ask("Wheat price", "What is the wheat price today?")
        screen.settleOn { "Wheat price" in texts() }

        screen.tap("Wheat price")
        screen.settleOn { "What is the wheat price today?" in texts() }
        // The top bar's Close only opens a confirmation dialog, which is answered on the next
        // line.
        screen.tap("Close")
        // The dialog's Close is the first button after its question.
        screen.tap("Are you sure you want to close the chat?", 1)
        screen.settleOn { "Wheat price" in texts() && "Closed" in texts() }
        val me = StandIn.backend.userFor(mobile).str("_id")
        // The one chat this user has is stored with status "Closed".
        assertEquals(listOf("Closed"), StandIn.backend.store.where("chats") { it.str("createdBy") == me }.map { it.str("status") })
    }

    @Test
    fun aChatWhoseSubjectHasASlashOpensFromTheHistory() {
        val screen = openChatbot(StandIn.freshMobile())
        // The subject contains a slash, and tapping it in the history must still open its chat.
        screen.ask("Wheat/rice price", "What is the wheat price today?")
        screen.settleOn { "Wheat/rice price" in texts() }

        screen.tap("Wheat/rice price")
        screen.settleOn { "What is the wheat price today?" in texts() }
        assertTrue("Wheat/rice price" in screen.texts())
    }

    @Test
    fun aPhotoThatCannotBeUploadedSaysWhyInAReplyAndInANewChat() {
        val mobile = StandIn.freshMobile()
        val screen = openChatbot(mobile)
        screen.ask("Wheat price", "What is the wheat price today?")
        screen.settleOn { "Wheat price" in texts() }
        val me = StandIn.backend.userFor(mobile).str("_id")
        // The message count before going offline. It must be unchanged at the end, because neither
        // offline send is stored.
        val stored = StandIn.backend.store.where("chatMessages") { true }.size

        // A reply with a photo, sent once the phone has lost its connection.
        screen.tap("Wheat price")
        screen.settleOn { "What is the wheat price today?" in texts() }
        screen.tap("Type a message", 1)
        screen.pickPhoto()
        val manager = screen.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make the app see no connection from here on.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        screen.type("Type a message", "Is this grain fine?")
        screen.tap("Send")
        screen.settleOn { "No Internet Connection" in texts() }

        // A new chat with a photo, still without a connection.
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.settleOn { "New Chat" in texts() }
        screen.tap("New Chat")
        screen.tap("Start Chat")
        screen.type("Subject", "Grain")
        screen.tap("Send")
        // Waits until that text appears twice, the same condition ask uses before typing the
        // content.
        screen.settleOn { texts().count { it == "Please provide the content of your query" } == 2 }
        // Sending the subject alone is not where the connection is checked.
        assertTrue("No Internet Connection" !in screen.texts())
        // The content field's attachment button is the one before the send button.
        screen.tap("Send", -2)
        screen.pickPhoto()
        screen.type("Please provide the content of your query", "Is this grain fine?")
        screen.tap("Send")
        screen.settleOn { "No Internet Connection" in texts() }
        // Still one chat, so the offline new chat created no record.
        assertEquals(1, StandIn.backend.store.where("chats") { it.str("createdBy") == me }.size)
        assertEquals(stored, StandIn.backend.store.where("chatMessages") { true }.size)
    }

    /** Picks a small photo from the open file dialog's Image choice. */
    private fun Activity.pickPhoto() {
        tap("Image", -1)
        val photo = File(cacheDir, "grain.png").apply { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, outputStream()) }
        // Same answer to the picker as in the first test, with this activity as the context for
        // the URI.
        shadowOf(this).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(this@pickPhoto, "com.project.sybelix.fileprovider", photo))) }
    }

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun theLastRowShownAgainBeforeTheNextPageArrivesAsksForNoFurtherPage() {
        // Records each requested page number in the order requested.
        val asked = mutableListOf<Int>()
        // 45 chats; the second page does not come while the list is scrolled.
        val service = object : ChatBotService {
            // Page 1 emits a full page reporting 45 chats in total. Later pages suspend until
            // cancelled, so page 2 never arrives.
            override fun getAllQueries(token: String, userId: String, pageNumber: Int, count: Int): Flow<ApiResponse> = flow {
                asked += pageNumber
                if (pageNumber > 1) awaitCancellation()
                // List(count) names the rows "Chat 0" to "Chat ${count - 1}". A total of 45 tells
                // the list that more pages exist.
                emit(Success(Queries("ok", "listed", 200, listOf(QueryData(List(count) { QueryRecord("c$it", "Chat $it", "CB$it", "Pending", "2024-03-20T10:34:29.715Z") }, 45)))))
            }
            override fun createNewTicket(token: String, request: CreateTicketRequest) = TODO()
            override fun closeChat(token: String, id: String) = TODO()
            override fun getMessagesByQueryId(token: String, queryId: String) = TODO()
            override fun sendMessage(token: String, ticketId: String, messageSendRequest: MessageSendRequest) = TODO()
        }
        val m = ChatBotResponseMapper()
        // The same mapper fills all six mapper parameters, as in the chain test.
        val viewModel = ChatBotHomeViewModel(ChatBotRepository(ChatBotNetworkDataSourceImpl(service, m, m, m, m, m, m)),
            PreferencesDataStore(RuntimeEnvironment.getApplication()))
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ShowList is hosted in a bare ComponentActivity with a new NavController, so no launchpad
        // or sign-in is involved.
        screen.setContent { ShowList(viewModel, rememberNavController()) }
        screen.settleOn { "Chat 0" in texts() }

        // To the last row, away from it and back to it.
        for (index in listOf(19, 0, 19)) {
            // Invokes the ScrollToIndex action of the first node that offers it, the lazy list,
            // without touch input.
            screen.nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
            screen.composeIdle()
        }
        // Page 2 is requested once, the first time the last row shows. Showing that row again
        // while the request is pending adds no third entry.
        assertEquals(listOf(1, 2), asked)
    }

    /** Signs [mobile] in and opens the chatbot from the launchpad's profile, as a user does. */
    private fun openChatbot(mobile: String): Activity {
        signIn(mobile)
        val launchpad = startScreen(LaunchpadActivity::class.java)
        launchpad.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_profile
        // The profile's views appear only after navigation runs, so settle waits for btn_chat_bot
        // before clicking it.
        settle { launchpad.findViewById<View>(R.id.btn_chat_bot) != null }
        launchpad.findViewById<View>(R.id.btn_chat_bot).performClick()
        // nextScreen holds the intent the chatbot button started; its extras carry into
        // ChatBotHomeActivity.
        return startScreen(ChatBotHomeActivity::class.java) { putExtras(nextScreen()!!) }
    }

    /** Starts a new chat with [subject] and [question], then goes back to the history. */
    private fun Activity.ask(subject: String, question: String) {
        tap("New Chat")
        tap("Start Chat")
        type("Subject", subject)
        tap("Send")
        settleOn { texts().count { it == "Please provide the content of your query" } == 2 }
        type("Please provide the content of your query", question)
        tap("Send")
        // The "New Query" dialog confirms the chat was created; OK dismisses it.
        settleOn { "New Query" in texts() }
        tap("OK")
        // The node at offset -1 from the Support Assistant title leads back to the history.
        tap("Support Assistant", -1)
    }
}
