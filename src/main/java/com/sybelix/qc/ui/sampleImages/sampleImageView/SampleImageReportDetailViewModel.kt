package com.sybelix.qc.ui.sampleImages.sampleImageView

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sybelix.qc.business.domain.model.qcReportDetails.Image
import com.sybelix.qc.business.domain.model.qcReportDetails.Result1

class SampleImageReportDetailViewModel: ViewModel() {

  val sampleImagesLiveData = MutableLiveData<MutableList<Result1>>()
  val loadingLiveData = MutableLiveData<Boolean>()
  /**
   * Errors are wrapped in SingleEvent so that one emission is handled once rather
   * than on every re-observe.
   */
  val errorLiveData = MutableLiveData<SingleEvent<String>>()
  val selectedImageLiveData = MutableLiveData<Bitmap>()
  /** Pixel size of the loaded image; annotation fractions are scaled by it. */
  val imageWidthLiveData = MutableLiveData<Int>()
  val imageHeightLiveData = MutableLiveData<Int>()

  /** Posts every result of the image, or only the one at index when an index is given. */
  fun sampleImages(image: Image, index: Int? = null) {
    val results = image.result.orEmpty()
    sampleImagesLiveData.value = if (index == null) results.toMutableList() else mutableListOf(results[index])
  }
}
