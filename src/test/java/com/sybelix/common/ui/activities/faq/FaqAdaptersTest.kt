/*
 * Builds the FAQ question and group adapters over plain Faq and Data models, creating holders in a
 * themed FrameLayout and binding them by hand. The tests check four things: a question row starts
 * collapsed; a tap toggles answer and divider together; a holder rebound to another question
 * resets to closed; and a group row's nested list holds only that group's questions.
 */
package com.sybelix.common.ui.activities.faq

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.datasource.network.models.faq.Data
import com.sybelix.common.datasource.network.models.faq.Faq
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The FAQ lists: a group shows its title over its own questions; a tap on a question toggles its answer. */
@RunWith(RobolectricTestRunner::class)
class FaqAdaptersTest {
    /**
     * The application context is wrapped in a Material theme so the row layouts inflate under it.
     * The holders are never added to this parent.
     */
    private val parent = FrameLayout(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun tappingAQuestionTogglesItsAnswerAndDivider() {
        val adapter = FaqQuestionAdapter(listOf(Faq(answer = "Within two days", question = "When is payment made?")))
        val holder = adapter.onCreateViewHolder(parent, 0) as FaqItemViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals("When is payment made?", holder.binding.faqQuestion.text.toString())
        assertEquals("Within two days", holder.binding.faqAnswer.text.toString())
        assertEquals(View.GONE, holder.binding.faqAnswer.visibility)

        holder.binding.faqQuestion.performClick()
        assertEquals(View.VISIBLE, holder.binding.faqAnswer.visibility)
        assertEquals(View.VISIBLE, holder.binding.divider.visibility)
        holder.binding.faqQuestion.performClick()
        assertEquals(View.GONE, holder.binding.faqAnswer.visibility)
        assertEquals(View.GONE, holder.binding.divider.visibility)
    }

    @Test
    fun aReusedRowShowsTheNextQuestionClosed() {
        // Faq takes the answer first, then the question, matching the named arguments in the test
        // above.
        val adapter = FaqQuestionAdapter(listOf(Faq("a1", "q1"), Faq("a2", "q2")))
        val holder = adapter.onCreateViewHolder(parent, 0) as FaqItemViewHolder
        adapter.onBindViewHolder(holder, 0)
        // The row is opened before being rebound to q2. A binding that kept the open state would
        // leave q2's answer showing.
        holder.binding.faqQuestion.performClick()
        adapter.onBindViewHolder(holder, 1)
        assertEquals("q2", holder.binding.faqQuestion.text.toString())
        assertEquals(View.GONE, holder.binding.faqAnswer.visibility)
        assertEquals(View.GONE, holder.binding.divider.visibility)
    }

    @Test
    fun aGroupRowShowsItsTitleAndOnlyItsOwnQuestions() {
        val groups = listOf(
            Data(faq = listOf(Faq("a1", "q1"), Faq("a2", "q2")), id = "Payments"),
            Data(faq = listOf(Faq("a3", "q3")), id = "Orders")
        )
        val adapter = FaqGroupAdapter(groups)
        val holder = adapter.onCreateViewHolder(parent, 0) as FaqSectionViewHolder
        // Binding position 1 must give the Orders title and its single question, not the two
        // questions of Payments.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(2, adapter.itemCount)
        assertEquals("Orders", holder.binding.faqGroupTitle.text.toString())
        assertEquals(1, (holder.binding.recyclerViewItem.adapter as RecyclerView.Adapter<*>).itemCount)
    }
}
