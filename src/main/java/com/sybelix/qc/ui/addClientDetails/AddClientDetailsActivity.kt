/*
 * Runs the screen where the user picks a client type, chooses or types a client's name and
 * address, and saves them before moving on to business unit details. onCreate builds the view
 * binding, reads the inspection from the launching intent, sets up the type dropdown and then
 * reacts to two LiveData streams and one event flow from the view model. onResume asks for the
 * business unit's client list, and a successful load fills the name autocomplete. Picking a client
 * copies its address into the form. A successful save stores the new id on the inspection, and a
 * FINISHED event then launches the next screen with that inspection. The intent must carry an
 * inspection, because later steps dereference it with !!.
 */
package com.sybelix.qc.ui.addClientDetails

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import businessunit.BUAddClientResponse
import client.ClientListModel
import client.ClientListResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.addBusinessUnitDetails.AddBusinessUnitDetailsActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorScreenBinding
import com.sybelix.qc.R
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success

@AndroidEntryPoint
class AddClientDetailsActivity : Hilt_AddClientDetailsActivity() {
    /**
     * Assigned in onCreate before anything reads it, so setProgressVisible or any listener running
     * earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorScreenBinding
    val viewModel: AddClientDetailsViewModel by viewModels()
    /**
     * Stays null if the intent has no "QC_INSPECTION" extra or it is not a QcInspection, because
     * of the safe cast; the later !! uses then throw.
     */
    var inspection: QcInspection? = null
    /**
     * Set only from the autocomplete's click listener, from the adapter's filtered list.
     */
    var selectedClient: ClientListModel? = null
    /**
     * Replaced with a new adapter on every successful client list load.
     */
    var clientAdapter: ClientListAdapter? = null

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; results from the next screen go to
     * AddClientDetailsResultCallback with this activity.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AddClientDetailsResultCallback(this),
    )

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // Inflated with no parent and attachToRoot false, so root is the layout's own top view,
        // later cast to CoordinatorLayout.
        val root = layoutInflater.inflate(R.layout.activity_add_client_details, null, false)

        // Looks up a required child view, failing with the missing view's resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id),
                )

        // Arguments are positional, so their order must match the binding constructor's parameter
        // order; requireView fails fast with the resource name if any view is absent.
        binding = CoordinatorScreenBinding(
            root as CoordinatorLayout,
            requireView<MaterialAutoCompleteTextView>(R.id.autocomplete_clientName),
            requireView<MaterialButton>(R.id.btn_next),
            requireView<MaterialCardView>(R.id.card_clientType),
            requireView<TextInputLayout>(R.id.edt_addressLine1),
            requireView<TextInputLayout>(R.id.edt_addressLine2),
            requireView<TextInputLayout>(R.id.edt_clientNameAuto),
            requireView<TextInputLayout>(R.id.edt_clientType),
            requireView<TextInputLayout>(R.id.edt_pinCode),
            requireView<TextInputEditText>(R.id.input_addressLine1),
            requireView<TextInputEditText>(R.id.input_addressLine2),
            requireView<MaterialAutoCompleteTextView>(R.id.inputClientType),
            requireView<TextInputEditText>(R.id.input_pinCode),
            requireView<CircularProgressIndicator>(R.id.progressBar),
            requireView<MaterialTextView>(R.id.title),
            requireView<MaterialTextView>(R.id.title_clientAddress),
            requireView<MaterialTextView>(R.id.title_clientName),
            requireView<MaterialTextView>(R.id.title_clientType),
            requireView<Toolbar>(R.id.toolbar),
        )
        setContentView(root)

        // Set Toolbar
        setSupportActionBar(binding.toolbar)
        // supportActionBar can be null, hence the safe call.
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        // Uses the same extra key that the FINISHED branch uses to forward the inspection.
        inspection = intent.getSerializableExtra("QC_INSPECTION") as? QcInspection
        inspection.toString()

        // Each watcher pairs an input layout with the field inside it, so errors shown on the
        // layout react to edits in that field.
        CommonUtils.addAutoCompleteErrorWatcher(
            binding.detailView as TextInputLayout,
            binding.secondaryView as MaterialAutoCompleteTextView,
        )
        CommonUtils.addEditTextErrorWatcher(
            binding.headerItem as TextInputLayout,
            binding.noteView as TextInputEditText,
        )
        CommonUtils.addEditTextErrorWatcher(
            binding.bodyGroup as TextInputLayout,
            binding.statusView as TextInputEditText,
        )

        CommonUtils.addEditTextErrorWatcher(
            binding.badgeView as TextInputLayout,
            binding.summaryView as TextInputEditText,
        )

        // --- UI Setup and Event Listeners ---
        setProgressVisible(false)

        // 1. Setup Client Type Spinner
        val adapter = ArrayAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item,
            resources.getStringArray(R.array.array_client_type),
        )

        (binding.optionItem as MaterialAutoCompleteTextView).apply {
            // The dropdown lists the client type string array, and position 0 becomes the default.
            setAdapter(adapter)

            //  Set the default selection text
            setText(adapter.getItem(0), false)
            // The type is stored on the inspection right away, so it is set even if the user never
            // opens the dropdown. setText with filter false above shows the text without filtering
            // the list, and getItem(0) needs the array to be non-empty.
            inspection!!.clientType = adapter.getItem(0).toString()

            //  Update the inspection's client type when an item is clicked; Self fills in the business itself
            onItemClickListener = ItemClickHandler(0, this@AddClientDetailsActivity, adapter)
        }

        // 2. Setup Continue Button Click
        binding.actionButton.setOnClickListener(SaveClientClickListener(this))

        // Client list loads report Success with a ClientListResponse, Error, or LoadingState,
        // which only toggles the spinner.
        viewModel.businessUnitData.observe(this) { state ->
            when (state) {
                is Success -> {
                    val data = state.data as ClientListResponse
                    data.let {
                        it.clientList.size

                        clientAdapter = ClientListAdapter(
                            this,
                            R.layout.item_auto_complete,
                            data.clientList,
                        )

                        val autoComplete = binding.secondaryView as MaterialAutoCompleteTextView

                        autoComplete.setAdapter(clientAdapter)

                        // Position indexes the list as currently filtered by typed text, so the
                        // client is read from filteredClients rather than data.clientList.
                        // Example: with clients [A, B, C] and "C" typed, the dropdown shows only C
                        // at position 0, while clientList[0] would give A.
                        autoComplete.setOnItemClickListener { _, _, position, _ ->
                            CommonUtils.hideActivityKeyboard(this)
                            selectedClient =
                                clientAdapter?.filteredClients?.get(position)
                            autoComplete.setText(selectedClient?.name)
                            selectedClient.toString()
                            (binding.noteView as TextInputEditText).setText(selectedClient?.addressClient?.line1)
                            (binding.statusView as TextInputEditText).setText(selectedClient?.addressClient?.area)
                            (binding.summaryView as TextInputEditText).setText(selectedClient?.addressClient?.pincode.toString())
                        }

                        // Hands the response's default entry to the view model's selfData.
                        viewModel.selfData.value = data.default
                    }
                }

                is Error -> {
                    CommonUtils.showShortToast(this, "Failed to load clients list")
                }

                is LoadingState -> {
                    setProgressVisible(state.isLoading)
                }
            }
        }

        // Save results. Error and LoadingState return early, so navigation below runs only on
        // Success.
        viewModel.clientData.observe(this) { state ->
            when (state) {
                is Success -> {
                    inspection!!.clientDetailId = (state.data as BUAddClientResponse)._id
                }

                is Error -> {
                    CommonUtils.showShortToast(this, state.exception.message)
                    return@observe
                }

                is LoadingState -> {
                    setProgressVisible(state.isLoading)
                    return@observe
                }
            }
            // Reached only after clientDetailId has been set by a successful save, so the next
            // screen receives it.
            viewModel.navigateToAddBusinessUnitDetails()
        }

        // One-off UI events from the view model, collected tied to this activity's lifecycle by
        // CommonUtils.collectLatestFlow.
        CommonUtils.collectLatestFlow(this, viewModel.eventFlow) { event ->
            when (event) {
                is ShowSelfData -> {
                    (binding.secondaryView as MaterialAutoCompleteTextView).setText(event.default.name)
                    (binding.noteView as TextInputEditText).setText(event.default.addressClient.line1)
                    (binding.statusView as TextInputEditText).setText(event.default.addressClient.area)
                    (binding.summaryView as TextInputEditText).setText(event.default.addressClient.pincode.toString())

                    (binding.secondaryView as MaterialAutoCompleteTextView).inputType =
                        InputType.TYPE_NULL
                    (binding.noteView as TextInputEditText).inputType =
                        InputType.TYPE_NULL
                    (binding.statusView as TextInputEditText).inputType =
                        InputType.TYPE_NULL
                    (binding.summaryView as TextInputEditText).inputType =
                        InputType.TYPE_NULL

                    (binding.secondaryView as MaterialAutoCompleteTextView).error =
                        null
                    (binding.noteView as TextInputEditText).error =
                        null
                    (binding.statusView as TextInputEditText).error =
                        null
                    (binding.summaryView as TextInputEditText).error =
                        null
                }

                // Clears the four fields and restores editable input types, with text capitalised
                // at sentence starts and the pin code field numeric. This undoes the TYPE_NULL
                // that the ShowSelfData branch sets to stop typing into the prefilled default
                // client. That branch also clears the four field errors.
                ClientDetailsPhase.INITIAL -> {
                    // Show normal text input
                    (binding.secondaryView as MaterialAutoCompleteTextView).text.clear()
                    (binding.noteView as TextInputEditText).setText("")
                    (binding.statusView as TextInputEditText).setText("")
                    (binding.summaryView as TextInputEditText).setText("")
                    (binding.secondaryView as MaterialAutoCompleteTextView).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    (binding.noteView as TextInputEditText).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    (binding.statusView as TextInputEditText).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    (binding.summaryView as TextInputEditText).inputType =
                        InputType.TYPE_CLASS_NUMBER
                }

                // Forwards the same inspection, now carrying clientType and clientDetailId, under
                // the key this screen reads, and launches through launcher so the result reaches
                // the registered callback.
                ClientDetailsPhase.FINISHED -> {
                    val intent = Intent(
                        this,
                        AddBusinessUnitDetailsActivity::class.java,
                    )
                    intent.putExtra("QC_INSPECTION", inspection)
                    launcher.launch(intent)
                }
            }
        }
    }

    /**
     * Runs on first display and every return to the front, including coming back from the business
     * unit screen, so the client list is fetched again each time and the adapter is rebuilt.
     */
    override fun onResume() {
        super.onResume()

        // Fetch the client list for the inspection's business unit
        viewModel.setStateEvent(
            GetBusinessUnitClientList(
                inspection!!.businessUnitId,
                inspection!!.businessId,
            ),
        )
    }

    /**
     * INVISIBLE keeps the indicator's layout space, so hiding it does not shift the form.
     */
    fun setProgressVisible(visible: Boolean) {
        (binding.progressIndicator as CircularProgressIndicator).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    // Handle Home button press in Action Bar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow ends this activity and returns to whichever screen is below it in
        // the back stack.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val initialValue = 0
    }
}
