/*
 * Shows the newest QC report on a home card, or a placeholder card when the list comes back empty.
 * Reports are requested on every resume, after the details activity returns, and whenever the
 * activity-scoped shared view model posts a value. A Success state passes the first report back to
 * the view model, or asks it for the placeholder. The SetReport and HomeStateLoaded events from
 * eventFlow then bind and toggle the cards. SetReport also caches the report's id, status and
 * flags in fields that the click handlers read later.
 */
package com.sybelix.qc.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.listing.ui.myQuotes.sentQuotes.LiveDataObserver
import com.sybelix.qc.R
import kotlin.properties.Delegates
import app.qc2.QcResultListResponse
import androidx.navigation.fragment.findNavController
import com.sybelix.qc.ui.qcReportDetails.QcReportDetailsActivity
import app.result22.UiState
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.qc.databinding.FragmentQcHomeBinding

class QcHomeFragment : Hilt_QcHomeFragment(R.layout.fragment_qc_home) {

    internal val qcHomeViewModel: QcHomeViewModel by viewModels()
    private val qcSharedViewModel: QcSharedViewModel by activityViewModels()
    private lateinit var binding: FragmentQcHomeBinding
    var reportId: String? = null
    var reportStatus: String? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before the SetReport branch
     * assigns it, and that branch is the only place that does.
     */
    var isManualQcCompleted: Boolean by Delegates.notNull()
    var isAIModelAvailable: Boolean by Delegates.notNull()

    /**
     * Registered in a property initializer so it exists before the fragment is created. The
     * callback ignores the result code and always refetches reports.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        qcHomeViewModel.getQcReports()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentQcHomeBinding.bind(view)
        binding.apply {
            // Both cards and the spinner start hidden so nothing stale shows until uiState or
            // eventFlow delivers data.
            this.progressBarQcHome.visibility = View.INVISIBLE
            setReportVisible(false)
            setPlaceholderVisible(false)
            // Without this call onCreateOptionsMenu is never invoked, so the notification action
            // would not appear.
            setHasOptionsMenu(true)

            binding.reportPlaceHolder.container.setOnClickListener {
                findNavController().navigate(R.id.nav_qc_reports)
            }
        }

        binding.reportView.reportsLayout.setOnClickListener {
            onContainerClick(it)
        }
        binding.txtViewAll.setOnClickListener {
            // The && short-circuits, so the notNull flag is only read when the status is
            // "Approve". That status can only come from SetReport, which also assigns the flag.
            if (reportStatus == "Approve" && isManualQcCompleted)
                qcHomeViewModel.navigateToReportDetails(reportId!!)
            else
                findNavController().navigate(R.id.nav_qc_reports)
        }

        // The value comes from the activity-scoped view model, so other screens in the same
        // activity can trigger a reload. It must be a String, or the cast throws
        // ClassCastException.
        qcSharedViewModel.sharedData.observe(viewLifecycleOwner,
            LiveDataObserver<Any>() {
                qcHomeViewModel.reloadQcReports(it as String)
            })

        qcHomeViewModel.uiState.observe(
            viewLifecycleOwner, LiveDataObserver<UiState>()
            { result ->
                when (result) {

                    is Error -> {
                        activity?.let {
                            CommonUtils.showShortToast(
                                it,
                                result.exception.message
                            )
                        }
                    }

                    is Success -> {
                        // Only index 0 is shown. For example, a list of three reports displays
                        // just the first, and an empty list switches to the placeholder.
                        val data = result.data as List<QcResultListResponse>
                        data.size
                        if (!data.isEmpty()) {
                            val report = data[0]
                            qcHomeViewModel.setQcReportList(report)
                        } else {
                            qcHomeViewModel.shoeReportPlaceHolder()
                        }
                    }

                    is LoadingState -> {
                        // The spinner uses INVISIBLE rather than GONE, so it keeps its layout
                        // space and the surrounding views do not shift when it toggles.
                        if (result.isLoading) {
                            binding.progressBarQcHome.visibility = View.VISIBLE
                        } else {
                            binding.progressBarQcHome.visibility = View.INVISIBLE
                        }
                    }
                }
            })


        CommonUtils.collectLatestFlowInFragment(
            this@QcHomeFragment,
            qcHomeViewModel.eventFlow
        ) { event ->
            when (event) {
                is NavigateToReportDetails -> {
                }

                is SetReport -> {
                    val binding = binding.reportView

                    val qcReport = event.report
                    // These four fields hold the displayed report for the card and "view all"
                    // click handlers. Each new SetReport overwrites them.
                    reportId = qcReport._id
                    reportStatus = qcReport.status
                    // A null manual-QC or AI-model flag counts as false, so the notNull delegates
                    // always receive a value.
                    isManualQcCompleted = qcReport.isManualQcCompleted ?: false
                    isAIModelAvailable = qcReport.commodityVariantData.isAIModelAvailable ?: false
                    binding.idText.text =
                        StringBuilder("ID: ").append(qcReport.qcId).toString()
                    binding.titleText.text =
                        StringBuilder().append(qcReport.commodityDataQcReport.name)
                            .append(" - ")
                            .append(qcReport.commodityVariantData.name)
                            .toString()
                    // A non-null CID decides the row on its own. For example, a CID of "" with
                    // sampleName "S1" hides the row, and sampleName is only consulted when the CID
                    // is null.
                    if (qcReport.commodityDetailQcReport?.CIDNumber != null) {
                        if (qcReport.commodityDetailQcReport.CIDNumber.isNotEmpty()) {
                            binding.sampleContainer.visibility = View.VISIBLE
                            binding.sampleLabel.text = "CID : "
                            binding.sampleValue.text =
                                qcReport.commodityDetailQcReport?.CIDNumber
                        } else {
                            binding.sampleContainer.visibility = View.GONE
                        }
                    } else {
                        val sampleName = qcReport.sampleName;
                        if (sampleName.isNullOrEmpty()) {
                            binding.sampleContainer.visibility = View.GONE
                        } else {
                            binding.sampleContainer.visibility = View.VISIBLE
                            binding.sampleLabel.text = "Sample Name : "
                            binding.sampleValue.text = sampleName
                        }
                    }
                    binding.dateText.text =
                        CommonUtils.toLocalTimeText(qcReport.createdAt)
                    binding.statusText.text = qcReport.status

                    val status = qcReport.status
                    // Only three statuses have their own colour. Any other status, "Approve"
                    // included, uses the in-progress colour.
                    val color = when (status) {
                        "In Progress" -> R.color.inProgress
                        "Report Ready" -> R.color.reportReady
                        "Disapprove" -> R.color.disapprove
                        else -> R.color.inProgress // default color if none match
                    }

                    binding.statusText.setTextColor(
                        ContextCompat.getColor(
                            binding.statusText.context,
                            color
                        )
                    )
                    // The report and placeholder cards are always set to opposite states, so only
                    // one is visible at a time.
                    setReportVisible(true)
                    setPlaceholderVisible(false)
                }

                is HomeStateLoaded -> {
                    setReportVisible(false)
                    setPlaceholderVisible(true)
                }
            }
        }
    }

    /**
     * Only cardTwo inside the placeholder is toggled. Calling it with no argument hides that card.
     */
    private fun setPlaceholderVisible(show: Boolean = false) {
        if (show)
            binding.reportPlaceHolder.cardTwo.visibility = View.VISIBLE
        else
            binding.reportPlaceHolder.cardTwo.visibility = View.GONE
    }

    /**
     * Toggles only reportCard inside reportView. Calling it with no argument hides the card.
     */
    private fun setReportVisible(show: Boolean = false) {
        if (show)
            binding.reportView.reportCard.visibility = View.VISIBLE
        else binding.reportView.reportCard.visibility = View.GONE
    }

    private fun onContainerClick(view: View) {
        // A null or empty id means no report has been bound yet, so the click is ignored.
        if (!reportId.isNullOrEmpty()) {
            // The extras pass the cached status and flags along with the id, so the details screen
            // receives the same state the card shows.
            val intent = Intent(requireContext(), QcReportDetailsActivity::class.java)
                .apply {
                    putExtra(
                        CommonArguments.SEARCH_OPTION_KEY, CommonArguments.REPORT_QC
                    )
                    putExtra(CommonArguments.KEY_QC_MANUAL_COMPLETED, isManualQcCompleted)
                    putExtra(CommonArguments.KEY_AI_AVAILABLE, isAIModelAvailable)
                    putExtra(CommonArguments.KEY_REPORT_STATUS, reportStatus)
                    putExtra(CommonArguments.REPORT_ID, reportId)
                    putExtra(CommonArguments.ROLE, CommonArguments.ROLE_QC)
                }
            // Starting the activity through activityLauncher makes its return refetch reports.
            // onResume also refetches, so one return can request reports twice.
            activityLauncher.launch(intent)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so it only intercepts back while this
        // fragment is started. It then closes the whole activity instead of going back through
        // navigation.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_qc_home, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.common_action_notification -> {
                // Opens notifications as a plain activity with no result handling, so returning
                // from it refreshes only through onResume.
                startActivity(Intent(requireActivity(), NotificationActivity::class.java))
            }
        }

        // The notification item is handled but the superclass result is still returned rather than
        // true.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the card current after returning from any screen.
        qcHomeViewModel.getQcReports()
    }

}
