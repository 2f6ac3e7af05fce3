/*
 * Shows the text held by MyPlansViewModel in this fragment's layout and rewrites it whenever that
 * LiveData changes.
 */
package com.sybelix.qc.ui.myplans

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.sybelix.qc.R
import com.sybelix.qc.databinding.FragmentMyPlansBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPlansFragment : Hilt_MyPlansFragment(R.layout.fragment_my_plans) {

    /**
     * Created lazily on first access to value and scoped to this fragment, so it outlives
     * configuration changes.
     */
    private val viewModelDelegate = viewModels<MyPlansViewModel>()
    var binding: FragmentMyPlansBinding? = null

    companion object {
        const val defaultStateIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the layout passed to the superclass constructor,
        // so no inflate call is needed here.
        binding = FragmentMyPlansBinding.bind(view)
        val textView: TextView = binding!!.textGallery
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so they stop once
        // the view is destroyed.
        viewModelDelegate.value.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
    }
}
