package com.sybelix.qc.ui.manualQC

/**
 * State that carries the rows used to build the form views.
 */
data class CreateForm(val data: List<RowData>) : ManualQCState()
