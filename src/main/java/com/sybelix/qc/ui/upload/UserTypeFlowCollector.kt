package com.sybelix.qc.ui.upload

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted user type flag to the form, the loading flag and the inspection.
 */
internal class UserTypeFlowCollector(private val viewModel: QcUploadViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        emitUserType(value)
    }

    private suspend fun emitUserType(value: Boolean) {
        // Set default ui form
        viewModel.uiEventChannel.send(SetFormView(value))
        // postValue, not setValue, so this works from a coroutine off the main thread; the update
        // may arrive after the form event.
        viewModel.isLoading.postValue(value)

        // Save user type in the current inspection object
        viewModel.qcInspection.userType = value
    }

}
