package com.sybelix.doctor

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.doctor.ui.DoctorHomeActivity
import com.sybelix.doctor.ui.navigation.DoctorNavHost
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The doctor home's add button opens the create-query form, its submit button labelled. */
@RunWith(RobolectricTestRunner::class)
class DoctorFlowTest {

    @Test
    fun addButtonOpensTheCreateQueryForm() {
        val screen = startScreen(DoctorHomeActivity::class.java)
        // The app's own graph, hosted without the activity's Surface: under Robolectric a NavHost
        // inside that Surface lays the next destination out at 0x0 after navigating.
        screen.setContent { DoctorNavHost(rememberNavController()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        fun nodes() = (root as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // The add button is the one whose icon has an empty description.
        var fab: SemanticsNode? = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        while (fab!!.config.getOrNull(SemanticsActions.OnClick) == null) fab = fab.parent
        fab.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Commodity", "Subject", "Description", "Attachment", "Submit")))
    }
}
