/*
 * Three IntroFragment pages go into an IntroAdapter on the pager. The activity listens to both
 * buttons itself, so onClick must tell them apart by view id.
 */
package com.project.sybelix.ui.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.project.sybelix.R
import com.project.sybelix.ui.intro.adapter.IntroAdapter
import com.project.sybelix.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The three intro pages; Skip, or Next on the last page, marks the intro as seen and opens login.
 */
@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity(), View.OnClickListener {

    private val viewModel by viewModels<IntroFragmentViewModel>()
    private lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        val adapter = IntroAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(IntroFragment.newInstance(R.drawable.intro1, R.string.intro_message_onq))
        adapter.addFragment(IntroFragment.newInstance(R.drawable.intro2, R.string.intro_message_two))
        adapter.addFragment(IntroFragment.newInstance(R.drawable.intro3, R.string.intro_message_three))
        pager = findViewById(R.id.vp_intro)
        pager.adapter = adapter
        findViewById<View>(R.id.btn_skip).setOnClickListener(this)
        findViewById<View>(R.id.btn_next).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // This is the index of the last page; with three pages it is 2. With no adapter it is -1,
        // so currentItem < last is false and Next acts like Skip.
        val last = (pager.adapter?.itemCount ?: 0) - 1
        // Next on page 0 or 1 moves forward one page. Next on page 2, or Skip on any page, falls
        // to the else branch.
        if (view.id == R.id.btn_next && pager.currentItem < last) {
            pager.currentItem = pager.currentItem + 1
        } else {
            viewModel.updateIntroViewStatus()
            startActivity(Intent(this, LoginActivity::class.java))
            // finish() takes the intro off the back stack, so pressing back from login does not
            // return here.
            finish()
        }
    }

    override fun showNetworkSnackBar(show: Boolean) {
    }
}
