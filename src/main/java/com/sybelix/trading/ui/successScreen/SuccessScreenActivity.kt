/*
 * Shows a confirmation screen whose picture and texts depend on the string extra "screenStatus".
 * After a 3 second delay it either opens TradingMainActivity with extras describing the result or
 * closes itself. onCreate builds the view binding by hand from the inflated layout, fills the
 * views for the matching status, and schedules the follow-up through navigateToMyActivity or its
 * own coroutine. Work launched on screenScope is cancelled in onDestroy, but the two cancel
 * branches launch on separate scopes that onDestroy does not reach. A second extra,
 * "tradeTypeStatus", selects a two-step variant of the offer and bid screens.
 */
package com.sybelix.trading.ui.successScreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.sybelix.trading.ui.main.TradingMainActivity
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.trading.databinding.ActivitySuccessScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds

@AndroidEntryPoint
class SuccessScreenActivity : Hilt_SuccessScreenActivity() {
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySuccessScreenBinding
    /**
     * Holds the "screenStatus" extra as read in onCreate, where a missing extra becomes the text
     * "null".
     */
    lateinit var status: String
    /**
     * Only the exact value "tradeTypeStatus" changes behaviour, and only in the offer and bid
     * branches.
     */
    var tradeTypeStatus=""
    /**
     * With SupervisorJob, a failing child does not cancel its siblings. The Default dispatcher
     * means children must switch to Main before changing views, as the two-step variants do with
     * withContext.
     */
    private val screenScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached. The root must be a CoordinatorLayout, or the
        // cast when building the binding throws ClassCastException.
        val view = layoutInflater.inflate(LayoutRes.activity_success_screen,null,false)
        // Every child view is required; the first missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // Each lookup falls through to missingView, which throws, so the binding is built only
        // once all five views are found.
        val descriptionTv = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.description_tv)
            ?: missingView(IdResources.description_tv)
        val reviewTv = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.review_tv)
            ?: missingView(IdResources.review_tv)
        val screenIv = ViewBindings.findChildViewById<ShapeableImageView>(view, IdResources.screen_iv)
            ?: missingView(IdResources.screen_iv)
        val titleTv = ViewBindings.findChildViewById<MaterialTextView>(view, IdResources.title_tv)
            ?: missingView(IdResources.title_tv)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, IdResources.toolbar)
            ?: missingView(IdResources.toolbar)
        // Arguments follow the binding constructor's order: root, description, review, image,
        // title, toolbar.
        binding = ActivitySuccessScreenBinding(view as CoordinatorLayout,
            descriptionTv,
            reviewTv,
            screenIv,
            titleTv,
            toolbar)
        setContentView(binding.root)
        // The toolbar is registered as the action bar and then hidden, so no title bar shows while
        // supportActionBar is still set.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.hide()

        // getStringExtra yields null for an absent extra, and toString on a null String? gives
        // "null". So status is never null, and an absent extra simply matches no branch.
        status = (intent.getStringExtra("screenStatus") as String?).toString()
        tradeTypeStatus = (intent.getStringExtra("tradeTypeStatus") as String?).toString()
        // There is no else branch. An unknown status leaves the layout's default views and
        // schedules neither navigation nor finish.
        when (status) {
            "offerSuccessScreen" -> {
                // Example: with tradeTypeStatus "tradeTypeStatus", the sell-offer success shows
                // first. At 3 s it switches to the trade-request texts, and navigateToMyActivity
                // then waits another 3 s, so TradingMainActivity opens about 6 s after start.
                if (tradeTypeStatus.isNotEmpty() && tradeTypeStatus=="tradeTypeStatus") {
                    binding.screenIv.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this.resources,
                            DrawableIds.ic_succes,
                            null
                        )
                    )
                    binding.reviewTv.visibility = View.INVISIBLE
                    binding.titleTv.text = getString(StringIds.selloffer_release_succesfully)
                    binding.descriptionTv.text = getString(StringIds.back_office_sell_offer)
                    // screenScope is cancelled with this activity, so the delayed UI change and
                    // navigation do not run if the screen is left or destroyed before the 3 s pass.
                    screenScope.launch {
                        delay(3000)
                        // The launch runs on Default, so view changes are moved to the main thread
                        // here.
                        withContext(Dispatchers.Main) {
                            binding.screenIv.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    this@SuccessScreenActivity.resources,
                                    DrawableIds.ic_trade_request_success,
                                    null
                                )
                            )
                            binding.reviewTv.visibility = View.INVISIBLE
                            binding.titleTv.text = getString(StringIds.trade_request_created)
                            binding.descriptionTv.text = getString(StringIds.trade_request_success_msg)
                            // Called from the Main context, this starts a new launch on
                            // screenScope whose own 3 s delay adds to the first one.
                            navigateToMyActivity(true)

                        }
                    }
                }else{
                    // Any other tradeTypeStatus, including "" or "null", shows the sell-offer
                    // success once and navigates after 3 s with isSell true.
                    binding.screenIv.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this.resources,
                            DrawableIds.ic_succes,
                            null
                        )
                    )
                    binding.reviewTv.visibility = View.INVISIBLE
                    binding.titleTv.text = getString(StringIds.selloffer_release_succesfully)
                    binding.descriptionTv.text = getString(StringIds.back_office_sell_offer)
                    navigateToMyActivity(true)

                }
            }
            "modofferSuccessScreen" -> {
                // The modified offer passes isSell true, like the plain offer.
                binding.screenIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        DrawableIds.ic_succes,
                        null
                    )
                )
                binding.reviewTv.visibility = View.INVISIBLE
                binding.titleTv.text = getString(StringIds.mod_selloffer_release_succesfully)
                binding.descriptionTv.text = getString(StringIds.mod_back_office_sell_offer)
                navigateToMyActivity(true)
            }
            "modbidSuccessScreen" -> {

                // The modified bid passes isSell false, like the plain bid.
                binding.screenIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        DrawableIds.ic_succes,
                        null
                    )
                )
                binding.reviewTv.visibility = View.INVISIBLE
                binding.titleTv.text = getString(StringIds.mod_buy_bid_success)
                binding.descriptionTv.text = getString(StringIds.mod_buy_bid_msg)
                navigateToMyActivity(false)

            }
            "bidSuccessScreen" -> {
                // Mirrors the offer branch with bid texts and isSell false, including the 6 s
                // total in the two-step case.
                if (tradeTypeStatus.isNotEmpty() && tradeTypeStatus=="tradeTypeStatus") {
                    binding.screenIv.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this.resources,
                            DrawableIds.ic_succes,
                            null
                        )
                    )
                    binding.reviewTv.visibility = View.INVISIBLE
                    binding.titleTv.text = getString(StringIds.buy_bid_success)
                    binding.descriptionTv.text = getString(StringIds.but_bid_msg)
                    screenScope.launch {
                        delay(3000)
                        withContext(Dispatchers.Main) {
                            binding.screenIv.setImageDrawable(
                                ResourcesCompat.getDrawable(

                                    this@SuccessScreenActivity.resources,
                                    DrawableIds.ic_trade_request_success,
                                    null
                                )
                            )
                            binding.reviewTv.visibility = View.INVISIBLE
                            binding.titleTv.text = getString(StringIds.trade_request_created)
                            binding.descriptionTv.text = getString(StringIds.trade_request_success_msg)
                            navigateToMyActivity(false)

                        }
                    }
                }else{
                    binding.screenIv.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this.resources,
                            DrawableIds.ic_succes,
                            null
                        )
                    )
                    binding.reviewTv.visibility = View.INVISIBLE
                    binding.titleTv.text = getString(StringIds.buy_bid_success)
                    binding.descriptionTv.text = getString(StringIds.but_bid_msg)
                    navigateToMyActivity(false)

                }
            }
            "tradeSuccessScreen"-> {
                // Shows the same image and texts as the second step of the two-step variants, but
                // at once, navigating after 3 s.
                binding.screenIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        DrawableIds.ic_trade_request_success,
                        null
                    )
                )
                binding.reviewTv.visibility = View.INVISIBLE
                binding.titleTv.text = getString(StringIds.trade_request_created)
                binding.descriptionTv.text = getString(StringIds.trade_request_success_msg)
                navigateToMyActivity(false)

            }
            "tradeCreateSuccessScreen"-> {
                binding.screenIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        DrawableIds.ic_trade_request_success,
                        null
                    )
                )
                // This is the only branch that makes reviewTv visible, with the go_to_trade text.
                binding.reviewTv.visibility = View.VISIBLE
                binding.reviewTv.text = getString(StringIds.go_to_trade)
                binding.titleTv.text = getString(StringIds.trade_created)
                binding.descriptionTv.text = getString(StringIds.trade_msg)
                // This branch uses its own launch instead of navigateToMyActivity. It sends
                // "FROMSUCCESSMYTRADE" in place of "FROMSUCCESS" and "isSellOffer". Being on
                // screenScope, it is cancelled with the activity.
                screenScope.launch {
                    delay(3000)
                    val intent = Intent(this@SuccessScreenActivity, TradingMainActivity::class.java)
                    intent.putExtra("FROMSUCCESSMYTRADE", true)
                    startActivity(intent)
                }
            }
            "Wait"->{
                // The wait screen navigates after 3 s with isSell false.
                binding.screenIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        DrawableIds.ic_wait,
                        null
                    )
                )
                binding.reviewTv.visibility = View.INVISIBLE
                binding.titleTv.text = getString(StringIds.please_wait)
                binding.descriptionTv.text = getString(StringIds.buyer_wait)
                navigateToMyActivity(false)
            }
            "cancelOfferScreen"-> {
                binding.screenIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        DrawableIds.ic_screen_cancel,
                        null
                    )
                )
                binding.reviewTv.visibility = View.INVISIBLE
                binding.titleTv.text = getString(StringIds.cancel_selloffer_title)
                binding.descriptionTv.text = getString(StringIds.cancel_sell_offer_msg)
                // This new scope is not tied to screenScope, so onDestroy's cancel does not stop
                // it. After 3 s it ends this activity instead of opening TradingMainActivity.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(3000)
                    finish()

                }

            }
            "cancelBidScreen"-> {
                binding.screenIv.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        DrawableIds.ic_screen_cancel,
                        null
                    )
                )
                binding.reviewTv.visibility = View.INVISIBLE
                binding.titleTv.text = getString(StringIds.cancel_bid_title)
                binding.descriptionTv.text = getString(StringIds.cancel_torneto_msg)
                // Same flow as the offer cancellation, with bid texts: its own scope, then finish
                // after 3 s.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(3000)
                    finish()

                }
            }


        }
    }

    /**
     * isSell is passed on as the "isSellOffer" extra. It is true from the offer and modified-offer
     * branches and false from the bid, modified-bid, trade and wait branches. Each call schedules
     * its own delayed launch, and this method does not finish the activity.
     */
    fun navigateToMyActivity(isSell: Boolean) {
        // The launch is cancelled when the activity is destroyed, so startActivity does not
        // fire after this screen has been closed.
        screenScope.launch {
            delay(3000)
            val intent = Intent(this@SuccessScreenActivity, TradingMainActivity::class.java)
            // These two extras are the only data handed to TradingMainActivity from here.
            intent.putExtra("FROMSUCCESS", true)
            intent.putExtra("isSellOffer", isSell)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // After cancel, screenScope is inactive and new launches on it do not run. The separate
        // Dispatchers.IO scopes in the cancel branches are unaffected.
        screenScope.cancel()
        super.onDestroy()
    }
}
