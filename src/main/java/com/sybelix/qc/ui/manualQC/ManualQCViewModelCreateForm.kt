/*
 * Passes form items to the screen's collector through the view model's channel.
 */
package com.sybelix.qc.ui.manualQC

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import qc.ManualQcFormItem

internal fun ManualQCViewModel.createForm(data: List<ManualQcFormItem>) {
    viewModelScope.launch {
        // The default channel suspends send until a collector receives it.
        formDataChannel.send(CreateForm(data))
    }
}
