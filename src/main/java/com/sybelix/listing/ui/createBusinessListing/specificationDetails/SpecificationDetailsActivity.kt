package com.sybelix.listing.ui.createBusinessListing.specificationDetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sybelix.listing.R
import com.sybelix.listing.databinding.ActivitySpecificationDetailsBinding

/**
 * Hosts the specification form; the form fragment is placed into form_container when the screen is
 * first created, and an existing form is kept when Next is tapped.
 */
class SpecificationDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivitySpecificationDetailsBinding

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpecificationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The progress bar starts hidden so nothing appears busy before the form is loaded.
        binding.progressBar.visibility = View.INVISIBLE
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.form_container, SpecificationDetailsFragment.newInstance(DEFAULT_STATE)).commit()
        }
        binding.btnNext.setOnClickListener {
            if (supportFragmentManager.findFragmentById(R.id.form_container) != null) return@setOnClickListener
            val fragment = SpecificationDetailsFragment.newInstance(DEFAULT_STATE)
            // A new instance is only placed when form_container is empty, so entered values are
            // never dropped.
            supportFragmentManager.beginTransaction().replace(R.id.form_container, fragment).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent
            // activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
