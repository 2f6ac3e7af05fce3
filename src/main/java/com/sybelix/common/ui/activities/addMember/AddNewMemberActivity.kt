/*
 * Collects the details for inviting a member (role, category, business units, manager and a
 * mobile-or-email entry) and sends them to the view model's inviteMember. Each button routes
 * through one click listener, keyed on view id, to a view model call. The view model answers
 * through uiEventFlow events, which open pick dialogs, and through request-state LiveData. Picks
 * are posted back to LiveData whose observers relabel buttons and clear later choices: a new
 * category clears role and manager, and a new role clears the manager. binding must be set in
 * createViewAndListeners before anything else reads it.
 */
package com.sybelix.common.ui.activities.addMember

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.activity.viewModels
import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.base.BaseActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.databinding.ActivityAddNewMemberBinding
import com.sybelix.common.datasource.network.models.getManagers.Data
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

/** Activity to add a new member. */
class AddNewMemberActivity : BaseActivity() {

  /**
   * Assigned only in createViewAndListeners; any read before that throws because the property is
   * lateinit.
   */
  internal lateinit var binding: ActivityAddNewMemberBinding
  /**
   * Scoped to this activity through the viewModels delegate, so it outlives configuration changes
   * while the dialogs and binding are rebuilt.
   */
  internal val viewModel by viewModels<AddNewMemberActivityViewModel>()

  // Checked item of the manager and category dialogs.
  internal var selectedIndex: Int = 0
  /**
   * The role dialog keeps its own index, apart from selectedIndex. The manager and category
   * dialogs share selectedIndex, so a pick in one becomes the starting pick in the other; past the
   * end of the other list, that dialog starts at its first row.
   */
  internal var selectedRoleIndex: Int = 0

  /**
   * Read here to pre-check the business unit dialog by name, and passed as-is to inviteMember and
   * getManagers.
   */
  internal val selectedBusinessUnits = ArrayList<BusinessUnitListResponse>()

  /**
   * Order matters here: createViewAndListeners creates binding before the listeners reference it,
   * and subscribeForObservers runs last. Each button gets its own listener instance, but all of
   * them dispatch on view id.
   */
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    createViewAndListeners()

    binding.btnCategory.setOnClickListener(AddMemberClickListener(activity = this))
    binding.btnRole.setOnClickListener(AddMemberClickListener(activity = this))
    binding.btnBusinessUnit.setOnClickListener(AddMemberClickListener(activity = this))
    binding.btnManager.setOnClickListener(AddMemberClickListener(activity = this))
    binding.btnAddMember.setOnClickListener(AddMemberClickListener(activity = this))

    // isManager is read after createViewAndListeners has called getIsManager; a manager never sees
    // the manager picker at start.
    binding.chooseManagerContainer.isGone = viewModel.isManager
    subscribeForObservers()
  }

  private fun subscribeForObservers() {
    // Each event opens exactly one dialog or fills a field; SetUserDetails is accepted and
    // ignored.
    CommonUtils.collectLatestFlow(this, viewModel.uiEventFlow) { state ->
      when (state) {
        is SetAppBusinessProfile -> binding.businessNameInput.setText(state.name)

        is SetUserDetails -> Unit

        is ShowBusinessList -> {
          // An empty list shows a toast and leaves the lambda, so no dialog opens.
          if (state.businessList.isEmpty()) {
            CommonUtils.showShortToast(
              this@AddNewMemberActivity,
              getString(R.string.no_business_unit_added_yet)
            )
            return@collectLatestFlow
          }

          val title = createDialogTitle(R.string.select_business_unit)
          val context = binding.root.context

          val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setCustomTitle(title)

          val itemsArr = mutableListOf<String>()
          val checkedItems = mutableListOf<Boolean>()

          // The dialog starts from the units already picked, matched by name, and edits only this
          // local list. Example: list [A, B, C] with B already picked gives checks [false, true,
          // false] and selected [B]; checking C makes [B, C]. Cancel only dismisses, so those
          // edits are dropped, while OK hands selected to DialogConfirmListener.
          val selected = ArrayList<BusinessUnitListResponse>()
          for (item in state.businessList) {
            itemsArr.add(item.name)
            // Check if the business unit is already selected based on name.
            val isSelected = selectedBusinessUnits.any { it.name == item.name }

            if (isSelected) selected.add(item)
            checkedItems.add(isSelected)
          }

          // which indexes both itemsArr and state.businessList, since both were filled in the same
          // order.
          dialogBuilder.setMultiChoiceItems(itemsArr.toTypedArray(), checkedItems.toBooleanArray()) { _, which: Int, isChecked: Boolean ->
            if (isChecked) selected.add(state.businessList[which]) else selected.remove(state.businessList[which])
          }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(context.getString(R.string.btn_ok), DialogConfirmListener(0, this, selected))

          dialogBuilder.create().show()
        }

        is ShowManagersList -> {
          if (state.managersList.isEmpty()) {
            Logger.log()
            CommonUtils.showShortToast(
              this@AddNewMemberActivity,
              getString(R.string.no_managers)
            )
            return@collectLatestFlow
          }

          val title = createDialogTitle(R.string.text_choose_a_manager)
          val context = binding.root.context

          val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setCustomTitle(title)

          val itemsArr = state.managersList.map { "${it.firstName} ${it.lastName}" }.toTypedArray()
          // Example: a category pick left selectedIndex at 3, and two managers arrive, so the
          // dialog starts at row 0.
          if (selectedIndex !in itemsArr.indices) selectedIndex = DEFAULT_INDEX

          // The tap updates selectedIndex at once, so a row tapped before Cancel still becomes the
          // starting row next time.
          dialogBuilder.setSingleChoiceItems(itemsArr, selectedIndex) { _, which -> selectedIndex = which }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(context.getString(R.string.btn_ok)) { _, _ ->
              viewModel.managers.postValue(state.managersList[selectedIndex])
            }

          dialogBuilder.create().show()
        }

        is ShowRoleListDialog -> {
          // selectedRoleIndex carries the last role pick across openings of this dialog.
          val rolesList = state.roleLabelsList.map { it.toString() }
          Logger.log()

          Logger.log()
          val title = createDialogTitle(R.string.text_select_role)
          val context = binding.root.context

          val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setCustomTitle(title)

          dialogBuilder.setSingleChoiceItems(rolesList.toTypedArray(), selectedRoleIndex) { _, which -> selectedRoleIndex = which }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(context.getString(R.string.btn_ok)) { _, _ ->
              viewModel.businessUnits.postValue(rolesList[selectedRoleIndex])
            }

          dialogBuilder.create().show()
        }

        is ShowCategoryListDialog -> {
          val categories = state.categoryList.map { it.toString() }
          val title = createDialogTitle(R.string.text_choose_category)
          val context = binding.root.context

          val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setCustomTitle(title)

          // The same clamp as the manager dialog, because both share selectedIndex.
          if (selectedIndex !in categories.indices) selectedIndex = DEFAULT_INDEX
          dialogBuilder.setSingleChoiceItems(categories.toTypedArray(), selectedIndex) { _, which -> selectedIndex = which }
            .setNegativeButton(context.getString(R.string.btn_cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(context.getString(R.string.btn_ok)) { _, _ ->
              viewModel.category.postValue(categories[selectedIndex])
            }

          dialogBuilder.create().show()
        }
      }
    }

    // These observers are tied to the activity lifecycle and are removed when it is destroyed.
    viewModel.role.observe(this) { value ->
      Logger.log()
      binding.btnCategory.isClickable = !value!!.lowercase().contains("manager")

      val validValue = when (value) {
        "QcManager" -> BusinessCategory.QC
        "ListingManager" -> BusinessCategory.Listing
        "TradingManager" -> BusinessCategory.Trading
        else -> return@observe
      }

      viewModel.category.postValue(validValue.label)
    }

    // Success hands the cast list back to the view model, and errors show the message, or the
    // exception text when the message is null. Loading toggles the shared progress bar.
    viewModel.businessUnitsState.observe(this) { state ->
      when (state) {
        is ResultError -> CommonUtils.showLongToast(this, state.exception.message ?: state.exception.toString())
        is LoadingState -> setProgressVisible(this, state.isLoading)
        is ResultSuccess -> viewModel.showBusinessUnitList(state.data as List<BusinessUnitListResponse>)
      }
    }

    viewModel.managersState.observe(this) { state ->
      when (state) {
        is ResultError -> CommonUtils.showLongToast(this, state.exception.message ?: state.exception.toString())
        is LoadingState -> setProgressVisible(this, state.isLoading)
        is ResultSuccess -> viewModel.showManagersList(state.data as List<Data>)
      }
    }

    // Every add-member error shows the user-exists dialog, with the exception message as its
    // description.
    viewModel.addMemberState.observe(this) { state ->
      when (state) {
        is ResultError -> {
          val message = state.exception.message
          val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
          // Reuses one custom layout for both outcomes. Its views are looked up only after show(),
          // since the dialog content is not installed before then.
          builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_cart_success, null))
          val dialog = builder.create()
          // A tap outside does not close the dialog, so it ends only through its single button.
          dialog.setCanceledOnTouchOutside(false)
          dialog.show()

          val icon = dialog.findViewById<CircleImageView>(R.id.dialogIcon)
          val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
          val description = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
          icon?.setImageResource(R.drawable.ic_user_exists)
          title!!.text = getString(R.string.user_exists)
          description!!.text = message
          // The cancel button is hidden, leaving one button.
          dialog.findViewById<MaterialButton>(R.id.dialogNoButtonCancel)!!.visibility = View.GONE
          val yesButton = dialog.findViewById<MaterialButton>(R.id.dialogYesButton)!!
          yesButton.text = getString(R.string.text_done)
          yesButton.setOnClickListener { dialog.dismiss() }
        }

        is LoadingState -> setProgressVisible(this, state.isLoading)

        is ResultSuccess -> {
          val builder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
          builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_cart_success, null))
          val dialog = builder.create()
          dialog.setCanceledOnTouchOutside(false)
          dialog.show()

          val title = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
          val description = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
          title!!.text = getString(R.string.success)
          description!!.text = getString(R.string.invite_success_msg)
          dialog.findViewById<MaterialButton>(R.id.dialogNoButtonCancel)!!.visibility = View.GONE
          val yesButton = dialog.findViewById<MaterialButton>(R.id.dialogYesButton)!!
          yesButton.text = getString(R.string.next)
          // Next closes the dialog and ends the screen.
          yesButton.setOnClickListener {
            dialog.dismiss()
            finish()
          }
        }
      }
    }

    // The label is set even when null. The business unit section changes only for a non-null
    // value.
    viewModel.category.observe(this) { value ->
      binding.btnCategory.text = value
      if (value != null) {
        // Business units are only chosen for the QC category.
        binding.businessUnitContainer.visibility =
          if (value.lowercase().contains("qc")) View.VISIBLE else View.GONE
      }
      // A new category clears the role and manager. These posts are delivered after this observer
      // returns, and the role reset triggers one more manager reset through its own observer.
      viewModel.businessUnits.postValue("")
      viewModel.managers.postValue(null)
    }

    viewModel.businessUnits.observe(this) { value ->
      binding.btnRole.text = value
      // The manager picker hides when the current user is a manager or the picked role contains
      // "manager". A cleared role contains no "manager", so the picker shows unless isManager is
      // set.
      if (value != null) {
        binding.chooseManagerContainer.visibility =
          if (viewModel.isManager || value.lowercase().contains("manager")) View.GONE else View.VISIBLE
      }
      viewModel.managers.postValue(null)
    }

    // null, as posted by the resets above, puts the prompt text back on the manager button.
    viewModel.managers.observe(this) { data ->
      if (data != null) {
        binding.btnManager.text = "${data.firstName} ${data.lastName}"
      } else {
        binding.btnManager.text = getString(R.string.select_a_manager)
      }
    }
  }

  /**
   * Shared title for all four pick dialogs: primary-colour band and centred white all-caps text.
   * Padding is in pixels and text size in sp.
   */
  private fun createDialogTitle(titleRes: Int): TextView {
    val title = TextView(binding.root.context)
    title.text = getString(titleRes)
    title.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.primary))
    title.setPadding(10, 40, 10, 40)
    title.gravity = Gravity.CENTER
    title.setAllCaps(true)
    title.setTextColor(Color.WHITE)
    title.textSize = 16f
    return title
  }

  /**
   * The toolbar up arrow finishes the activity instead of navigating to a parent.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * snack is the inherited field created in createViewAndListeners. On reconnect, the toast and
   * dismissal happen only if the bar is showing; a connected call with no bar showing does
   * nothing.
   */
  override fun showNetworkSnackBar(isConnected: Boolean) {
    if (isConnected) {
      if (snack.isShown) {
        CommonUtils.showShortToast(this@AddNewMemberActivity, getString(R.string.text_network_connected))
        snack.dismiss()
      }
    } else {
      snack.show()
    }
  }

  /**
   * Builds the view before anything touches binding, then asks the view model to load stored
   * business and user details and the owner and manager flags.
   */
  private fun createViewAndListeners() {
    binding = ActivityAddNewMemberBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
      setDisplayHomeAsUpEnabled(true)
    }

    // LENGTH_INDEFINITE keeps the bar up until showNetworkSnackBar dismisses it.
    snack = Snackbar.make(
      binding.root, getString(com.sybelix.common.R.string.text_network_not_available),
      Snackbar.LENGTH_INDEFINITE
    )

    viewModel.getPrefBusinessDetails()
    viewModel.getPrefUserDetails()
    viewModel.getIsOwner()
    viewModel.getIsManager()
  }

  /**
   * Holds the activity so it can reach binding, viewModel and the shared selection fields.
   */
  private class AddMemberClickListener constructor(private val activity: AddNewMemberActivity) : View.OnClickListener {
    override fun onClick(view: View) {
      when (view.id) {
        // The value named email comes from mobileNumberInput and falls back to an empty string
        // when the text is null.
        activity.binding.btnAddMember.id -> {
          val roleLabel = activity.binding.btnRole.text
          val email = activity.binding.mobileNumberInput.text?.toString().orEmpty()
          if (!checkIfValid(roleLabel, email, activity)) return

          // The view model sends the picked role and the category with the chosen business units.
          activity.viewModel.inviteMember(activity.selectedBusinessUnits, email, activity.viewModel.category.value.orEmpty())
        }
        activity.binding.btnManager.id -> {
          // Owners can pick a manager without a category; everyone else needs one first. This
          // check runs before the list request is made.
          if (!activity.viewModel.isOwner && activity.viewModel.category.value.isNullOrEmpty()) {
            CommonUtils.showShortToast(activity, activity.getString(R.string.category_empty_msg))
            return
          }

          // The role label in businessUnits is mapped back to a Role constant by matching label,
          // keeping the last match. With no match, for example after a category reset cleared the
          // role, an empty name is sent.
          activity.viewModel.getManagers(activity.selectedBusinessUnits, Role.values().lastOrNull { it.label == activity.viewModel.businessUnits.value }?.name.orEmpty())
        }
        activity.binding.btnBusinessUnit.id -> {
          activity.viewModel.getBusinessList()
        }
        activity.binding.btnRole.id -> {
          activity.viewModel.showRoleListDialog()
        }
        activity.binding.btnCategory.id -> {
          activity.viewModel.showCategoryListDialog()
        }
      }
    }
  }

  // region - companion
  companion object {
    const val DEFAULT_INDEX = 0

    /**
     * Checks run in this order, and the first failure shows its toast and returns false: blank
     * role, blank mobile or email, then a missing category for anyone who is not an owner.
     */
    private fun checkIfValid(
      roleLabel: CharSequence?,
      email: String,
      activity: AddNewMemberActivity,
    ): Boolean {
      if (roleLabel.isNullOrBlank()) {
        CommonUtils.showShortToast(activity, activity.getString(R.string.minor_role_empty, roleLabel))
        return false
      }

      if (email.isBlank()) {
        CommonUtils.showShortToast(activity, activity.getString(R.string.mobile_email_empty_msg))
        return false
      }

      if (!activity.viewModel.isOwner && activity.viewModel.category.value.isNullOrEmpty()) {
        CommonUtils.showShortToast(activity, activity.getString(R.string.category_empty_msg))
        return false
      }

      return true
    }

    /**
     * All three request states drive this one progress bar, so the latest LoadingState received
     * decides whether it shows.
     */
    private fun setProgressVisible(activity: AddNewMemberActivity, visible: Boolean) {
      activity.binding.progressBar.isVisible = visible
    }
  }
  // endregion
}
