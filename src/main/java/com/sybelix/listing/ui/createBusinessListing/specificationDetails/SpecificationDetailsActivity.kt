package com.sybelix.listing.ui.createBusinessListing.specificationDetails

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sybelix.listing.R
import com.sybelix.listing.databinding.ActivitySpecificationDetailsBinding

/**
 * Hosts the specification form; the form fragment is only placed into form_container once Next is
 * tapped, and each tap swaps in a fresh instance.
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
        binding.btnNext.setOnClickListener {
            val fragment = SpecificationDetailsFragment.newInstance(DEFAULT_STATE)
            // replace() drops any fragment already in form_container, so entered values are not
            // carried over to the new instance.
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
