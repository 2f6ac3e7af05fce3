package com.sybelix.common.ui.activities.address

import android.content.Intent
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import app.databinding.CoordinatorToolbarBinding
import com.sybelix.common.R
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.ui.base.BaseActivity
import com.google.android.material.snackbar.Snackbar

class AddressActivity : BaseActivity() {
    private lateinit var binding: CoordinatorToolbarBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = layoutInflater.inflate(R.layout.activity_address, null, false) as CoordinatorLayout
        binding = CoordinatorToolbarBinding(layout, layout.findViewById(R.id.toolbar), 3)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The cast fails with an exception if the layout has no NavHostFragment under this id, so
        // the layout must host the address navigation graph.
        val host = supportFragmentManager.findFragmentById(R.id.nav_my_address_fragment) as NavHostFragment
        navController = host.findNavController()
        // Must follow setSupportActionBar, since it binds the toolbar's title and up arrow to the
        // current destination.
        setupActionBarWithNavController(navController)

        // The snackbar is indefinite, so it stays until dismissed rather than timing out.
        snack = (
            Snackbar.make(
                binding.root,
                getString(R.string.text_network_not_available),
                Snackbar.LENGTH_INDEFINITE
            )
        )
    }

    override fun showNetworkSnackBar(show: Boolean) {

    }
    /**
     * Falls back to the default up behaviour when the graph is already at its start destination.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()

    /**
     * Opened to choose an address ("Type" given), hands [address] back as the callers read it (80 for a billing
     * address, 78 for a contact or form address, with the form field's "ComponentId") and closes. Opened from the
     * profile (no "Type"), it returns false and the address book edits.
     */
    fun choose(address: Address): Boolean {
        val type = intent.getStringExtra("Type") ?: return false
        val result = Intent().putExtra("address", address).putExtra("ComponentId", intent.getIntExtra("ComponentId", 0))
        setResult(if (type == "BillingAddress") 80 else 78, result)
        finish()
        return true
    }

}
