/*
 * Shows a help and support screen with four contact buttons whose labels come from the FAQ view
 * model's details. On create it inflates the binding, sets up the toolbar, requests FAQ data with
 * EmptyFaq.instance, and wires each button to a HelpAndSupportClickListener with an action code.
 * When faqDetailsState delivers a success, the FaqDetails fields become the button texts, which
 * the listener later reads to build its intents. Errors show a toast with the exception message,
 * and loading changes nothing.
 */
package com.sybelix.common.ui.activities.helpandsupport

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.ui.activities.addMember.FunctionObserver
import com.sybelix.common.ui.activities.faq.EmptyFaq
import com.sybelix.common.ui.activities.faq.FAQViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.ActivityHelpAndSupportBinding
import app.faq.FaqDetails
import com.sybelix.common.R
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

@AndroidEntryPoint
class HelpAndSupportActivity : Hilt_HelpAndSupportActivity() {
    /**
     * Public and lateinit because HelpAndSupportClickListener reads the button texts through it;
     * it is assigned in onCreate before any listener is attached.
     */
    lateinit var binding: ActivityHelpAndSupportBinding
    private val viewModel: FAQViewModel by viewModels()

    companion object {
        const val DEFAULT_CODE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpAndSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        initializeActionbar()
        viewModel.setStateEvent(EmptyFaq.instance)
        basePreferences = LanguagePreferences(this)
        // Codes 0 to 3 select the dial, email, WhatsApp and SMS branches in
        // HelpAndSupportClickListener.
        binding.btnPhone.setOnClickListener(HelpAndSupportClickListener(this, 0))
        binding.btnEmail.setOnClickListener(HelpAndSupportClickListener(this, 1))
        binding.btnWhatsApp.setOnClickListener(HelpAndSupportClickListener(this, 2))
        binding.btnMessage.setOnClickListener(HelpAndSupportClickListener(this, 3))
        viewModel.faqDetailsState.observe(
            this,
            FunctionObserver({
                when (it) {
                    is LoadingState -> {
                    }
                    is ResultError -> CommonUtils.showShortToast(this, it.exception.message)
                    is ResultSuccess -> {
                        // The cast expects success data to be FaqDetails; any other type throws
                        // ClassCastException here.
                        val details = it.data as FaqDetails
                        binding.btnPhone.text = details.call
                        binding.btnMessage.text = details.sms
                        binding.btnWhatsApp.text = details.whatsapp
                        binding.btnEmail.text = details.email
                    }
                }
            }, 12)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow reports android.R.id.home, and this screen handles it by
        // finishing itself.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun initializeActionbar() {
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.text_help_support)
        }
    }

    override fun showNetworkSnackBar(show: Boolean) {
    }
}
