/*
 * Shows the outcome of a sell request, chosen by the status string passed in through navigation
 * arguments. After setting the action bar's back arrow and title, onViewCreated binds the layout
 * and switches on the status. "Success" shows a success image and closes the activity after a
 * pause, "Wait" shows a waiting message, and "Retry" shows a button that pops back to the previous
 * screen. Any other status leaves the layout as inflated.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestStatus

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sybelix.trading.databinding.FragmentSellRequestStatusBinding
import app.resources3.DrawableIds
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SellRequestStatusFragment : HiltSellRequestStatusFragment(LayoutRes.fragment_sell_request_status) {

    private val navArgs: SellRequestStatusFragmentArgs by navArgs()
    private var status: String = ""
    private lateinit var binding: FragmentSellRequestStatusBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion throws if the fragment is not attached to an AppCompatActivity,
        // so this screen must be hosted by one.
        val activity = (activity as AppCompatActivity?)!!
        val supportActionBar = activity.supportActionBar
        supportActionBar?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title =
            resources.getString(StringIds.sell_request)
        status = navArgs.status

        val defaultStatus = status

        //bind the views
        binding = FragmentSellRequestStatusBinding.bind(view)
        // Matching is exact and case-sensitive. For example, "success" matches no branch, so the
        // default views stay as they are.
        when (defaultStatus) {
            "Success" -> {

                binding.successScreenIv.setImageDrawable(

                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ic_trade_request_success,
                        null

                    )

                )

                // The review offers view is removed in every branch. The retry button is set to
                // INVISIBLE, so unlike GONE it still takes up its layout space.
                binding.reviewOffers.visibility = View.GONE
                binding.btnRetry.visibility = View.INVISIBLE

                binding.pleaseWaitTv.text = getString(StringIds.trade_request_created)
                binding.successDescriptionTv.text = getString(StringIds.trade_request_success_msg)


                // close the screen after showing the success message for a moment
                viewLifecycleOwner.lifecycleScope.launch {
                    // The 3000 ms delay runs in the view lifecycle scope. If the view is destroyed
                    // first, the coroutine is cancelled and finish is never called.
                    delay(3000)
                    activity?.finish()
                }

            }

            "Wait" -> {

                binding.successScreenIv.setImageDrawable(

                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ic_wait,
                        null
                    )

                )
                binding.pleaseWaitTv.text = getString(StringIds.please_wait)
                binding.successDescriptionTv.text = getString(StringIds.wait_desc)

                binding.reviewOffers.visibility = View.GONE

                binding.btnRetry.visibility = View.INVISIBLE

            }

            "Retry" -> {

                binding.successScreenIv.setImageDrawable(

                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.ic_retry,
                        null

                    )

                )

                binding.reviewOffers.visibility = View.GONE

                binding.pleaseWaitTv.text = resources.getString(StringIds.retry_title)
                binding.successDescriptionTv.text = resources.getString(StringIds.back_office_msg1)

                binding.btnRetry.visibility = View.VISIBLE
                binding.btnRetry.setOnClickListener {

                    // Popping the back stack returns to the previous destination, so the request
                    // can be tried again from there.
                    findNavController().popBackStack()

                }

            }
        }
    }
}
