/*
 * Holds the PDF URL and the nullable view state as MutableLiveData that PdfViewActivity writes to
 * and observes.
 */
package com.sybelix.common.ui.activities.pdfView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.result.ViewState

class PdfViewActivityViewModel: ViewModel() {

    val  pdfUrl = MutableLiveData<String>()
    val viewState = MutableLiveData<ViewState?>()

    fun download() {
        viewModelScope.launch {

        }
    }

}
