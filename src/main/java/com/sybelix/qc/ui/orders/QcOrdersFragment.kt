/*
 * Turns on the action bar's up button with a custom back icon, then shows the text held by
 * QcOrdersViewModel and updates it whenever that LiveData changes.
 */
package com.sybelix.qc.ui.orders

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.sybelix.qc.R
import com.sybelix.qc.databinding.FragmentQcOrdersBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QcOrdersFragment : Hilt_QcOrdersFragment(R.layout.fragment_qc_orders) {

    private val viewModelDelegate = viewModels<QcOrdersViewModel>()
    var binding: FragmentQcOrdersBinding? = null

    companion object {
        const val defaultStateIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (activity as AppCompatActivity?)!!.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        binding = FragmentQcOrdersBinding.bind(view)
        val textView: TextView = binding!!.textOrders
        // The observer writes into the text view captured above, and each update applies only
        // while the view's lifecycle is active.
        viewModelDelegate.value.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
    }
}
