/*
 * Shows one team member's profile: status, role, inviter, business units and contact details. It
 * also lets a permitted viewer approve, reject, activate, deactivate or cancel a member, resend an
 * invite, or change business units. onCreate reads the member id, starts collecting the view
 * model's event flow, requests the details, and observes seven result streams. Each stream toggles
 * the shared progress bar, shows a toast on error and hands a success on to a view-model method. A
 * SetDetails event fills the screen and rebuilds the options menu. The menu then offers only the
 * actions allowed by the member's status and the viewer's owner or manager flags.
 */
package com.sybelix.common.ui.activities.memberDetails

import android.os.Build
import android.os.Bundle
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.common.databinding.ActivityMemberDetailsBinding
import com.sybelix.common.datasource.network.models.members.details.DataItem
import com.sybelix.common.ui.activities.addMember.BusinessMultiChoiceListener
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.activities.addMember.Role
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.activities.kyc.document.DialogActionListener
import com.sybelix.common.ui.base.BaseActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import java.util.Objects
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

/**
 * The view model is scoped to this activity, and all UI changes are driven by its event flow and
 * result streams.
 */
class MemberDetailsActivity : BaseActivity() {
    companion object {
        /**
         * Uses INVISIBLE rather than GONE, so the bar keeps its layout space and the screen does
         * not shift while loading toggles.
         */
        fun setProgressVisible(activity: MemberDetailsActivity, inProgress: Boolean) {
            if (inProgress)
                activity.binding.progressBar.visibility = View.VISIBLE
            else
                activity.binding.progressBar.visibility = View.INVISIBLE
        }

        /**
         * A companion field compiles to one static value shared by every instance of this
         * activity; each onCreate overwrites it with its own intent extra.
         */
        @JvmField
        var memberId: String = ""

        /**
         * Opens the business-unit flow for the change button; the resulting list comes back
         * through the view model, not from this call.
         */
        fun loadBusinessUnits(memberDetailsActivity: MemberDetailsActivity) {
            memberDetailsActivity.viewModel.showBusinessUnits()
        }
    }

    private lateinit var binding: ActivityMemberDetailsBinding
    /**
     * Set from IsBusinessManager events; when true, onCreateOptionsMenu offers at most the
     * resend-invite item.
     */
    private var isRestrictedView = false
    /**
     * Set from IsBusinessOwner events; together with isRestrictedView it decides which menu items
     * and whether the change-business-unit button appear.
     */
    private var hasManagePermission = false
    /**
     * Null until the first SetDetails event; later handlers and the menu dereference it with !!,
     * so they rely on that event having come first.
     */
    internal var memberDetails: DataItem? = null
    internal val viewModel: MemberDetailsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        // The launching intent must carry a "member_id" string extra; without it the !! throws and
        // the activity fails to start.
        memberId = intent.getStringExtra("member_id")!!
        // Collects events for the lifetime of this activity; each event type below updates a
        // different part of the screen.
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) { it1 ->
            when (it1) {
                is IsBusinessOwner -> {
                    hasManagePermission = it1.isOwner
                    // The button shows only for an owner viewing an ACTIVE member in one of four
                    // roles. For example, owner with ACTIVE QcAnalyst gives VISIBLE; owner with
                    // ACTIVE Trader, or non-owner, gives GONE.
                    binding.changeBusinessUnit.visibility = if (hasManagePermission && memberDetails!!.status == MemberStates.ACTIVE.label
                        && (memberDetails!!.role == Role.QcManager.name
                                || memberDetails!!.role == Role.QcAnalyst.name
                                || memberDetails!!.role == Role.SlcmQcApprover.name
                                || memberDetails!!.role == Role.OperationManager.name)
                    ) View.VISIBLE else View.GONE
                }

                is IsBusinessManager -> {
                    isRestrictedView = it1.isManager
                }

                is ShowBusinessList -> {
                    val businessUnitList = it1.data
                    // An empty list shows a short toast instead of a dialog, so the user never
                    // gets a selection dialog with no choices.
                    if (businessUnitList.isNotEmpty()) {
                        val title = (binding.root.context)
                        val titleTextView = TextView(title)
                        titleTextView.text = getString(R.string.select_business_unit)
                        titleTextView.setBackgroundColor(
                            ContextCompat.getColor(binding.root.context, R.color.primary)
                        )
                        // setPadding takes pixels, so the title's height varies with screen
                        // density; textSize below is in sp.
                        titleTextView.setPadding(10, 40, 10, 40)
                        titleTextView.gravity = Gravity.CENTER
                        titleTextView.isAllCaps = true
                        titleTextView.setTextColor(Color.WHITE)
                        titleTextView.textSize = 16f
                        val builder =
                            MaterialAlertDialogBuilder(
                                binding.root.context,
                                R.style.MaterialAlertDialog_Rounded
                            )
                        builder.setCustomTitle(titleTextView)
                        // The three lists run in parallel, one entry per business unit, in the
                        // order the view model supplied them.
                        val dialogList = mutableListOf<String>()
                        val checkItems = mutableListOf<Boolean>()
                        val selectedBusinessUnit = ArrayList<BusinessUnitListResponse>()
                        // Units are matched to the member's current units by name only. For
                        // example, available [A, B, C] with member units [B] gives checkItems
                        // [false, true, false] and selectedBusinessUnit [B]. Two units sharing a
                        // name would both be pre-checked.
                        for (business in businessUnitList) {
                            dialogList.add(business.name)
                            val match =
                                memberDetails!!.businessUnitData.find { it.name == business.name }
                            if (match != null) selectedBusinessUnit.add(business)
                            checkItems.add(
                                memberDetails!!.businessUnitData.find {
                                    it.name == business.name
                                } != null
                            )
                        }
                        // The listener and the OK handler share the same selectedBusinessUnit
                        // list, so the dialog's selection changes are what the OK action sees.
                        builder.setMultiChoiceItems(
                            dialogList.toTypedArray(),
                            checkItems.toBooleanArray(),
                            BusinessMultiChoiceListener(
                                selectedBusinessUnit, businessUnitList, 1
                            )
                        )
                        // Cancel only dismisses the dialog; selectedBusinessUnit may already hold
                        // changes, but nothing here submits them.
                        builder.setNegativeButton(binding.root.context.getString(R.string.btn_cancel)) { dialog, which ->
                            dialog.dismiss()
                        }

                        builder.setPositiveButton(
                            binding.root.context.getString(R.string.btn_ok),
                            DialogActionListener(1, selectedBusinessUnit, checkItems, this)
                        )
                        val dialog = builder.create()
                        dialog.show()
                    } else CommonUtils.showShortToast(
                        this,
                        getString(R.string.no_business_unit_added_yet)
                    )
                }

                is ShowResponseStatus -> {
                    // A false status shows nothing; only a successful action opens this
                    // confirmation dialog.
                    if (it1.status) {
                        val builder = MaterialAlertDialogBuilder(
                            this, R.style.MaterialAlertDialog_Rounded
                        )
                        val dialog =
                            LayoutInflater.from(this).inflate(
                                R.layout.dialog_cart_success, null, false
                            ).let {
                                builder.apply {
                                    setView(it)
                                }.create()
                            }
                        // Touching outside cannot close it, so the done button is the only way out
                        // of this dialog.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                        // These lookups come after show(), once the dialog's content view is
                        // installed; before that, findViewById can return null.
                        val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
                        val description =
                            dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
                        // The text depends on the action stored earlier by showConfirmDialog or
                        // the resend-invite menu item. A null or unlisted value leaves the
                        // layout's own text.
                        when (viewModel.stateLiveData.value) {
                            Action.APPROVE, Action.RESEND_INVITE -> {
                                title!!.text = getString(R.string.success)
                                description!!.text = getString(R.string.invite_success_msg)
                            }

                            Action.REJECT -> {
                                title!!.text = getString(R.string.rejected)
                                description!!.text = getString(R.string.invite_reject_msg)
                            }

                            Action.ACTIVATE -> {
                                title!!.text = getString(R.string.activated_)
                                description!!.text = getString(R.string.account_activated_msg)
                            }

                            Action.DEACTIVATE -> {
                                title!!.text = getString(R.string.deactivated_)
                                description!!.text = getString(R.string.account_deactivated_msg)
                            }

                            Action.CANCEL_INVITE -> {
                                title!!.text = getString(R.string.cancelled_)
                                description!!.text = getString(R.string.canceled_invite_msg)
                            }

                            else -> {}
                        }
                        // The layout's second button is hidden, leaving a single done button.
                        val doneBtn =
                            dialog.findViewById<MaterialButton>(R.id.dialogNoButtonCancel)
                        doneBtn!!.visibility = View.GONE
                        val btnDone =
                            dialog.findViewById<MaterialButton>(R.id.dialogYesButton)
                        btnDone!!.text = getString(R.string.text_done)
                        btnDone.setOnClickListener(
                            SwitchedClickListener(7,
                                dialog, this
                            )
                        )
                    }
                }

                is SetDetails -> {
                    // memberDetails is assigned before getUserRole is called, so owner and manager
                    // events handled afterwards can safely dereference it.
                    memberDetails = it1.data
                    viewModel.getUserRole()
                    Objects.toString(memberDetails)
                    Logger.log()
                    // The raw "OwnerVerificationPending" status is shown as the approval-pending
                    // string; every other status is shown as it comes from the server.
                    binding.btnStatusActive.text =
                        if (memberDetails!!.status == "OwnerVerificationPending") getString(R.string.text_approval_pending) else memberDetails!!.status
                    // Only four statuses get a colour; any other status, such as INVITED, keeps
                    // the button's existing background.
                    when (memberDetails!!.status) {
                        MemberStates.ACTIVE.label -> binding.btnStatusActive
                            .setBackgroundColor(getColor(R.color.green))

                        MemberStates.INACTIVE.label -> binding.btnStatusActive
                            .setBackgroundColor(getColor(R.color.inactive))

                        MemberStates.PENDING_APPROVAL.label -> binding.btnStatusActive
                            .setBackgroundColor(getColor(R.color.pending))

                        MemberStates.REJECTED.label -> binding.btnStatusActive
                            .setBackgroundColor(getColor(R.color.rejected))
                    }
                    binding.textBusinessName.text = memberDetails!!.businessData.displayName
                    // Maps the server's role name to its display label; an unknown role shows an
                    // empty string.
                    binding.textRole.text = when (memberDetails!!.role) {
                        Role.Trader.name -> Role.Trader.label
                        Role.QcManager.name -> Role.QcManager.label
                        Role.TradingManager.name -> Role.TradingManager.label
                        Role.Agent.name -> Role.Agent.label
                        Role.ListingManager.name -> Role.ListingManager.label
                        Role.SlcmQcApprover.name -> Role.SlcmQcApprover.label
                        Role.QcAnalyst.name -> Role.QcAnalyst.label
                        Role.OperationManager.name -> Role.OperationManager.label
                        else -> ""
                    }
                    // With no inviter, the whole invited-by row is hidden rather than showing an
                    // empty name.
                    if (memberDetails!!.invitedUserData != null) {
                        binding.textInvitedBy.text = "${memberDetails!!.invitedUserData!!.firstName} ${memberDetails!!.invitedUserData!!.lastName}"
                    } else {
                        binding.invitedByContainer.visibility = View.GONE
                    }
                    // From Android O on, the timestamp goes through
                    // CommonUtils.toLocalDateTimeText; older versions show the raw createdAt
                    // string. createdAt must be non-null on O and later.
                    val dateTime =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            CommonUtils.toLocalDateTimeText(memberDetails!!.createdAt!!)
                        else memberDetails!!.createdAt
                    binding.textInvitedDate.text = dateTime
                    // Clearing first keeps repeated SetDetails events, such as the reload after an
                    // update, from stacking duplicate business-unit rows.
                    binding.layoutBusinessUnits.removeAllViews()
                    if (memberDetails!!.businessUnitData.isNotEmpty()) {
                        binding.businessUnitContainer.visibility = View.VISIBLE
                        for (item in memberDetails!!.businessUnitData) {
                            val view =
                                layoutInflater.inflate(R.layout.list_item_textview, null, false)
                            view.findViewById<MaterialTextView>(R.id.text).text = item.name
                            binding.layoutBusinessUnits.addView(view)
                        }
                    } else binding.businessUnitContainer.visibility = View.GONE

                    intent.getStringExtra("member_type")
                    Logger.log()
                    memberDetails!!.role
                    Logger.log()
                    // ACTIVE and INACTIVE members have a user account, so userData is dereferenced
                    // with !! and must be present for these two statuses.
                    if (memberDetails!!.status == MemberStates.ACTIVE.label) {
                        // With no image URL, Glide is not called and the profile picture keeps
                        // whatever it already shows.
                        if (memberDetails!!.userData!!.image != null)
                            Glide.with(this).load(memberDetails!!.userData!!.image)
                                .placeholder(R.drawable.ic_placeholder_member_profile)
                                .error(R.drawable.ic_placeholder_member_profile)
                                .into(binding.profilePic)
                        binding.textName.text =
                            memberDetails!!.userData!!.firstName + " " + memberDetails!!.userData!!.lastName
                        binding.textNumber.text = "+91 ${memberDetails!!.userData!!.mobile}"
                        if (memberDetails!!.userData!!.email != null)
                            binding.textEmail.text = memberDetails!!.userData!!.email
                        else
                            binding.textEmail.visibility = View.GONE
                        val dateTimeCreated = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                            memberDetails!!.userData!!.createdAt else
                            CommonUtils.toLocalDateTimeText(memberDetails!!.userData!!.createdAt)
                        binding.textJoinedDate.text = dateTimeCreated
                    } else if (memberDetails!!.status == MemberStates.INACTIVE.label) {
                        // Same fields as the ACTIVE branch, but with different placeholder and
                        // error images for the profile picture.
                        if (memberDetails!!.userData!!.image != null)
                            Glide.with(this).load(memberDetails!!.userData!!.image)
                                .placeholder(R.drawable.ic_user_profile)
                                .error(R.drawable.image_error_placeholder)
                                .into(binding.profilePic)
                        binding.textName.text =
                            memberDetails!!.userData!!.firstName + " " + memberDetails!!.userData!!.lastName
                        binding.textNumber.text = "+91 ${memberDetails!!.userData!!.mobile}"
                        if (memberDetails!!.userData!!.email != null)
                            binding.textEmail.text = memberDetails!!.userData!!.email
                        else
                            binding.textEmail.visibility = View.GONE
                        val dateTimeCreated =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                                memberDetails!!.userData!!.createdAt
                            else CommonUtils.toLocalDateTimeText(memberDetails!!.userData!!.createdAt)
                        binding.textJoinedDate.text = dateTimeCreated
                    } else if (memberDetails!!.status == MemberStates.INVITED.label ||
                        memberDetails!!.status == MemberStates.REJECTED.label ||
                        memberDetails!!.status == MemberStates.PENDING_APPROVAL.label
                    ) {
                        // Members without an account show only the invited mobile number from the
                        // top-level record; name, email and joined date are hidden.
                        binding.textName.visibility = View.GONE
                        binding.textNumber.text = "+91 ${memberDetails!!.mobile}"
                        binding.textEmail.visibility = View.GONE
                        binding.dateJoinedContainer.visibility = View.GONE
                    }
                    // Forces onCreateOptionsMenu to run again, so the menu reflects the newly
                    // loaded status and permissions.
                    invalidateOptionsMenu()
                }
            }
        }

        // The initial details request; its result arrives through memberDetailsState below.
        viewModel.setStateEvent(
            GetMemberDetails(memberId)
        )

        // Starts hidden; only an IsBusinessOwner event can make it visible.
        binding.changeBusinessUnit.visibility = View.GONE
        // An indefinite snackbar stays up until showNetworkSnackBar dismisses it when the
        // connection returns.
        snack = Snackbar.make(
            binding.root,
            getString(R.string.text_network_not_available),
            Snackbar.LENGTH_INDEFINITE
        )
        binding.changeBusinessUnit.setOnClickListener { view ->
            loadBusinessUnits(
                this@MemberDetailsActivity
            )
        }
        // These observers are tied to this activity's lifecycle, so they are removed
        // automatically when the activity is destroyed.
        viewModel.memberDetailsState.observe(this, Observer {
            // All seven observers drive the same progress bar, so the most recent LoadingState
            // from any stream decides whether it shows.
            when (it) {
                is ResultError -> {
                    // The error toast shows the exception's message, or the exception itself
                    // when it has no message.
                    CommonUtils.showLongToast(this, it.exception.message ?: it.exception.toString())
                }

                is LoadingState -> setProgressVisible(
                    this, it.isLoading
                )

                is ResultSuccess -> {
                    // Unchecked cast: a success payload that is not a DataItem throws
                    // ClassCastException here.
                    viewModel.setMemberProfile(it.data as DataItem)
                }
            }
        })

        // A successful result here calls showActivateDeactivateStatus(true).
        viewModel.reInviteState.observe(this, Observer {
            when (it) {
                is ResultError -> {
                    CommonUtils.showLongToast(this, it.exception.message ?: it.exception.toString())
                }

                is LoadingState -> setProgressVisible(
                    this, it.isLoading
                )

                is ResultSuccess -> {
                    viewModel.showActivateDeactivateStatus(true)
                }
            }
        })

        // The success payload must be a Boolean; it is passed on to showReInviteStatus unchanged.
        viewModel.businessUnitState.observe(this, Observer {
            when (it) {
                is ResultError -> {
                    CommonUtils.showLongToast(this, it.exception.message ?: it.exception.toString())
                }

                is LoadingState -> setProgressVisible(
                    this, it.isLoading
                )

                is ResultSuccess -> {
                    viewModel.showReInviteStatus(it.data as Boolean)
                }
            }
        })

        // After an update succeeds, the details are fetched again with the shared memberId, which
        // rebuilds the screen and menu.
        viewModel.updateState.observe(this, Observer {
            when (it) {
                is ResultError -> {
                    CommonUtils.showLongToast(this, it.exception.message ?: it.exception.toString())
                }

                is LoadingState -> setProgressVisible(
                    this, it.isLoading
                )

                is ResultSuccess -> {
                    viewModel.setStateEvent(
                        GetMemberDetails(memberId)
                    )
                }
            }
        })

        // A successful result here calls showReInviteStatus(true).
        viewModel.activateDeactivateState.observe(this, Observer {
            when (it) {
                is ResultError -> {
                    CommonUtils.showLongToast(this, it.exception.message ?: it.exception.toString())
                }

                is LoadingState -> setProgressVisible(
                    this, it.isLoading
                )

                is ResultSuccess -> {
                    viewModel.showReInviteStatus(true)
                }
            }
        })

        // A successful result here calls showApproveRejectStatus(true).
        viewModel.approveRejectState.observe(this, Observer {
            when (it) {
                is ResultError -> {
                    CommonUtils.showLongToast(this, it.exception.message ?: it.exception.toString())
                }

                is LoadingState -> setProgressVisible(
                    this, it.isLoading
                )

                is ResultSuccess -> {
                    viewModel.showApproveRejectStatus(true)
                }
            }
        })
        viewModel.inviteState.observe(this, Observer {
            when (it) {
                is ResultError -> {
                    CommonUtils.showLongToast(this, it.exception.message ?: it.exception.toString())
                }

                is LoadingState -> setProgressVisible(
                    this, it.isLoading
                )

                is ResultSuccess ->  {
                    // Because of type erasure, only the List type is checked at run time; a list
                    // with other element types fails later, when an element is read.
                    viewModel.showBusinessUnitList(it.data as List<BusinessUnitListResponse>)
                }
            }
        })
    }

    /**
     * Shows the yes/no dialog for a member action; the yes button's listener receives the action
     * and this activity.
     */
    private fun showConfirmDialog(action: Action) {
        // The action is stored first so the later success dialog can choose its text. postValue
        // delivers it on the main thread later, not at once.
        viewModel.stateLiveData.postValue(action)
        val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
        val dialog = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null, false).let {
            // Inflate and set the layout for the dialog
            builder.apply {
                setView(it)
            }.create()
        }
        // Unlike the success dialog, this one closes on an outside touch, which cancels the
        // action.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        val title = dialog.findViewById<MaterialTextView>(R.id.text_title)
        val description = dialog.findViewById<MaterialTextView>(R.id.text_content)
        // RESEND_INVITE falls to else and would keep the layout's default text; the menu starts
        // resend without this dialog.
        when (action) {
            Action.APPROVE -> {
                title!!.text = getString(R.string.approve_invite_)
                description!!.text = getString(R.string.approve_invite_msg)
                dialog.findViewById<CircleImageView>(R.id.icon)
                    ?.setImageResource(R.drawable.ic_approve_member)
            }

            Action.REJECT -> {
                title!!.text = getString(R.string.reject_confirmation)
                description!!.text = getString(R.string.reject_invite_msg)
                dialog.findViewById<CircleImageView>(R.id.icon)
                    ?.setImageResource(R.drawable.ic_reject_member)
            }

            Action.ACTIVATE -> {
                title!!.text = getString(R.string.activate_account_)
                description!!.text = getString(R.string.activate_account_msg)
                dialog.findViewById<CircleImageView>(R.id.icon)
                    ?.setImageResource(R.drawable.ic_approve_member)
            }

            Action.DEACTIVATE -> {
                title!!.text = getString(R.string.text_confirm_deactivate)
                description!!.text = getString(R.string.deactivate_account_msg)
                dialog.findViewById<CircleImageView>(R.id.icon)
                    ?.setImageResource(R.drawable.ic_reject_member)
            }

            Action.CANCEL_INVITE -> {
                title!!.text = getString(R.string.cancel_confirmation)
                description!!.text = getString(R.string.msg_cancel_member_invite)
                dialog.findViewById<CircleImageView>(R.id.icon)
                    ?.setImageResource(R.drawable.ic_cancel_confirm)
            }

            else -> {}
        }
        // btnCancel must exist in the layout or !! throws; btnYes uses ?., so a missing yes button
        // is simply left without a listener.
        val btnCancel = dialog.findViewById<MaterialButton>(R.id.btn_cancel)
        btnCancel!!.text = getString(R.string.text_No);
        val btnYes = dialog.findViewById<MaterialButton>(R.id.btn_yes)
        btnCancel.setOnClickListener(DismissDialogClickListener(dialog, 9))
        btnYes?.setOnClickListener(
            DispatchingClickListener(dialog, 8, action, this)
        )
    }

    /**
     * On reconnect the toast shows only if the offline snackbar was showing, so a connected state
     * at startup shows no toast.
     */
    override fun showNetworkSnackBar(isConnected: Boolean) {
        if (isConnected) {
            if (snack.isShown) {
                CommonUtils.showShortToast(
                    this,
                    getString(R.string.text_network_connected)
                )
                snack.dismiss()
            }
        } else {
            snack.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_member_details, menu)
        // Before any owner or manager event, both flags are false and the method returns false, so
        // memberDetails is never read while still null.
        if (hasManagePermission && !isRestrictedView) {
            // For an owner who is not restricted, items follow status. For example, ACTIVE shows
            // deactivate and INACTIVE shows activate. INVITED shows resend and cancel, and
            // PENDING_APPROVAL shows approve and reject.
            when (memberDetails!!.status) {
                MemberStates.ACTIVE.label -> menu.findItem(R.id.deactivate_account).isVisible = true
                MemberStates.INACTIVE.label -> menu.findItem(R.id.activate_account).isVisible = true
                MemberStates.INVITED.label -> {
                    menu.findItem(R.id.resend_invite).isVisible = true
                    menu.findItem(R.id.cancel_invite).isVisible = true
                }

                // REJECTED explicitly hides approve and reject, so a rejected member offers no
                // action here.
                MemberStates.REJECTED.label -> {
                    menu.findItem(R.id.approve_invite).isVisible = false
                    menu.findItem(R.id.reject_invite).isVisible = false
                }

                MemberStates.PENDING_APPROVAL.label -> {
                    menu.findItem(R.id.approve_invite).isVisible = true
                    menu.findItem(R.id.reject_invite).isVisible = true
                }
            }
            return super.onCreateOptionsMenu(menu)
        } else if (isRestrictedView) {
            if (memberDetails!!.status == MemberStates.INVITED.label) {
                menu.findItem(R.id.resend_invite).isVisible = true
            }
            return super.onCreateOptionsMenu(menu)
        }
        // Returning false keeps the menu from being displayed at all.
        return false
    }

    /**
     * Every branch except home falls through to super, so this method returns whatever the base
     * class returns for those items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.approve_invite -> showConfirmDialog(Action.APPROVE)
            R.id.reject_invite -> showConfirmDialog(Action.REJECT)
            R.id.activate_account -> {
                showConfirmDialog(Action.ACTIVATE)
            }

            R.id.deactivate_account -> showConfirmDialog(Action.DEACTIVATE)
            // Resend skips the confirmation dialog; the action is stored first so the success
            // dialog can show the invite-success text.
            R.id.resend_invite -> {
                viewModel.stateLiveData.postValue(Action.RESEND_INVITE)
                viewModel.resendInvite()
            }

            R.id.cancel_invite -> showConfirmDialog(Action.CANCEL_INVITE)
        }
        return super.onOptionsItemSelected(item)
    }

}
