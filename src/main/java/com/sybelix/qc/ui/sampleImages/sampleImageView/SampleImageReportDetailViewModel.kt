package com.sybelix.qc.ui.sampleImages.sampleImageView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sybelix.qc.business.domain.model.qcReportDetails.ImageListDatum as SampleImage

class SampleImageReportDetailViewModel: ViewModel() {

  val sampleImagesLiveData = MutableLiveData<MutableList<SampleImage>>()
  val loadingLiveData = MutableLiveData<Boolean>()
  /**
   * Errors and selections are wrapped in SingleEvent so that one emission is handled once rather
   * than on every re-observe.
   */
  val errorLiveData = MutableLiveData<SingleEvent<String>>()
  val selectedImageLiveData = MutableLiveData<SingleEvent<SampleImage>>()

}
