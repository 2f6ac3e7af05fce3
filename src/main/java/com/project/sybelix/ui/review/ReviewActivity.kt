/*
 * Loads every feedback entry once, when the screen is created, and shows them in a vertical list.
 * A loading state toggles the progress bar. A success builds a FeedbackAdapter on the returned
 * feedbacks and shows the empty message when the list has none. An error appears as a toast.
 */
package com.project.sybelix.ui.review

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.R
import com.project.sybelix.ui.home.adapter.FeedbackAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists every approved review of the app with its picture or video; the back arrow closes it.
 */
@AndroidEntryPoint
class ReviewActivity : Hilt_ReviewActivity(), View.OnClickListener {

    private val viewModel by viewModels<ReviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        val list = findViewById<RecyclerView>(R.id.rv_reviews)
        list.layoutManager = LinearLayoutManager(this)
        val progress = findViewById<ProgressBar>(R.id.progress_bar)
        val empty = findViewById<TextView>(R.id.tv_no_reviews)
        viewModel.allFeedbackDataState.observe(this) { state ->
            when (state) {
                is DataState.Loading -> progress.visibility = if (state.loading) View.VISIBLE else View.GONE
                is DataState.Success -> {
                    // The list sits two levels down: the DataState's data is the response, and
                    // that response's data holds the feedbacks.
                    val feedbacks = state.data.data.feedbacks
                    // Each success replaces the adapter, so a repeated load shows the new list
                    // rather than adding to the old one.
                    list.adapter = FeedbackAdapter(this, feedbacks)
                    empty.visibility = if (feedbacks.isEmpty()) View.VISIBLE else View.GONE
                }
                is DataState.Error -> Toast.makeText(this, state.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.getAllFeedback()
    }

    /**
     * The activity listens only to the back arrow, so clicks on any other id do nothing.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) finish()
    }
}
