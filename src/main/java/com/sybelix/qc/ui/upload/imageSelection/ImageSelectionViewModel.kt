/*
 * Tracks a list of image slots and uploads their multipart bodies one at a time, then turns the
 * collected URL pairs into the inspection's image groups and submits the inspection.
 * `uploadNextImage` drives the sequence: while `currentIndex` is inside `imageSlots` it sends a
 * `FetchUploadUrl` event, and once past the end it reads `imageUrlPairs`, fills `inspection` and
 * sends one of three submission events. `setStateEvent` runs each event on the IO dispatcher,
 * reading the token first and collecting the repository flow into `imageUploadState` or
 * `qcUploadState`. `inspection` must be set before the final call, or the `!!` there throws. Two
 * dialog flags are read from and written back to the preference store.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.qc.business.domain.model.qcInspection.Image
import com.sybelix.qc.business.domain.model.qcInspection.ImageX
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.business.repository.QCImageUploadRepository as QcImageUploadRepository
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import imageslots.ImageSlot
import imageslots.ImageUrlPair
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ImageSelectionViewModel constructor(
    private val userRepository: QcImageUploadRepository,
    val commonRepository: CommonRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    var inspection: QcInspection? = null
    var currentIndex = 0
    var urlField = 0

    val imageSlots =
        MutableLiveData<MutableList<ImageSlot>>(mutableListOf())

    val imageUrlPairs = MutableLiveData<MutableList<ImageUrlPair>>(mutableListOf())

    val imageUploadState: MutableLiveData<ViewState> =
        MutableLiveData<ViewState>()
    /**
     * Points to the same object as `imageUploadState`, so observers of either field see the same
     * values.
     */
    val imageUploadStateLive: MutableLiveData<ViewState> = imageUploadState

    val qcUploadState: MutableLiveData<UiState> = MutableLiveData<UiState>()

    /**
     * Both dialog flags stay true until the matching `shouldShow…` call has read the stored
     * preference.
     */
    var showShuffleDialog = true
    var showHighContrastDialog = true


    /**
     * The `currentIndex` and `urlField` parameters shadow the fields of the same name, so only the
     * arguments choose the slot and side.
     */
    fun addImageUrl(
        imageURL: String,
        bodyImage: MultipartBody.Part,
        currentIndex: Int,
        urlField: Int,
    ) {
        "UPLOAD addImageUrl imageURL $imageURL".logReq()

        // ---- Update slot -------------------------------------------------------------------
        val updated = imageSlots.value!!.toMutableList()
        // A `urlField` of 1 fills the first URL and body, and any other value fills the second.
        if (urlField == 1) {
            updated[currentIndex].firstUrl = imageURL
            updated[currentIndex].firstBody = bodyImage
        } else {
            updated[currentIndex].secondUrl = imageURL
            updated[currentIndex].secondBody = bodyImage
        }
        imageSlots.postValue(updated)

    }

    fun getImageSlots() = imageSlots.value
    /**
     * Every event launches on the IO dispatcher and waits for the first token emitted by the
     * preference store before calling the repository.
     */
    fun setStateEvent(imageUploadStateEvent: ImageSelectionMarker) {
        viewModelScope.launch(Dispatchers.IO) {

            when (imageUploadStateEvent) {
                is FetchUploadUrl -> {
                    // This request object is built only to be logged. The upload call below
                    // receives the multipart part itself.
                    ImageUploadRequest(
                        "data:image/jpg;base64,${imageUploadStateEvent.multiPartImage}",
                        imageUploadStateEvent.fileName,
                        "image/jpg"
                    ).logReq()

                    // `launchIn(viewModelScope)` collects on the main dispatcher, so assigning
                    // `.value` here happens on the main thread.
                    commonRepository.uploadFilePublic(
                        basePreferencesManager.getToken().first(),
                        imageUploadStateEvent.multiPartImage
                    )
                        .onEach { dataState ->
                            imageUploadState.value = dataState
                        }.launchIn(viewModelScope)
                }

                is FetchUserInspectionResponse -> {
                    userRepository.submitUserQcInspection(
                        basePreferencesManager.getToken().first(),
                        imageUploadStateEvent.qcInspectionUser
                    )
                        .onEach { dataState ->
                            qcUploadState.value = dataState as UiState
                        }.launchIn(viewModelScope)
                }

                is FetchBusinessInspectionResponse -> {
                    userRepository.submitBusinessQcInspection(
                        basePreferencesManager.getToken().first(),
                        imageUploadStateEvent.qcInspectionBusiness
                    )
                        .onEach { dataState ->
                            qcUploadState.value = dataState as UiState
                        }.launchIn(viewModelScope)
                }

                is FetchSLCMInspectionResponse -> {
                    userRepository.submitQcInspectionSLCM(
                        basePreferencesManager.getToken().first(),
                        imageUploadStateEvent.qcInspectionBusiness
                    )
                        .onEach { dataState ->

                            qcUploadState.value = dataState as UiState


                        }.launchIn(viewModelScope)
                }
            }
        }
    }


    /**
     * This method never changes `currentIndex`. Each call acts on the index as it stands, and
     * submission starts only once the index equals or passes the slot count. For example, with 3
     * slots, indices 0 to 2 upload and index 3 submits.
     */
    fun uploadNextImage() {
        "UPLOAD next index $currentIndex".logFail()

        if (currentIndex < getImageSlots()!!.size) {

            val img = getImageSlots()!![currentIndex]
            val field = urlField
            "UPLOAD start index $currentIndex".logFail()

            img.toString().logFail()
            "UPLOAD start field $urlField".logFail()
            this.urlField = urlField
            // A `urlField` of 0 takes the first body and 1 takes the second. A missing body or any
            // other field value returns without sending an event.
            val body = when (field) {
                0 -> img.firstBody ?: return
                1 -> img.secondBody ?: return
                else -> return
            }
            "UPLOAD calling $urlField main function".logFail()

            setStateEvent(
                FetchUploadUrl(
                    body,
                    UUID.randomUUID().toString()
                )
            )
        } else {

            "UPLOAD upload done index $currentIndex".logFail()
            "UPLOAD upload done do gather upload paths".logFail()


            imageUrlPairs.value.let {
                it!!.forEach {
                    "UPLOAD first url ${it.firstUrl}".logReq()
                    "UPLOAD second url ${it.secondUrl}".logReq()
                }
            }

            //  send to api and get response
            viewModelScope.launch {
                val dynamicList: MutableList<Image> = mutableListOf<Image>().apply {
                    imageUrlPairs.value!!.forEachIndexed { index, pair ->
                        try {
                            add(
                                Image(
                                    groupName = "Sample Group ${index + 1} ",
                                    images = mutableListOf<ImageX>().apply {
                                        add(ImageX(url = pair.firstUrl!!))
                                        add(ImageX(url = pair.secondUrl!!))
                                    }
                                )
                            )
                        } catch (e: Exception) {
                            e.logError()
                        }
                    }
                }
                dynamicList.toString().logReq()

                // Replaces the inspection's whole image list, and throws if `inspection` was never
                // set.
                inspection!!.imageList = dynamicList

                inspection.toString().logFail()
                inspection!!.userType.toString().logReq()
                this@ImageSelectionViewModel::class.java
                    .also { tag -> Log.e(tag.simpleName, "upload******** ") }


                viewModelScope.launch {
                    // A false `userType` goes to the user endpoint. A true value is split by the
                    // stored SLCM flag into the SLCM or business submission.
                    if (!inspection!!.userType) {
                        "UPLOAD USER".logReq()
                        setStateEvent(FetchUserInspectionResponse(inspection!!))
                    } else {
                        "UPLOAD BUSINESS or SLCM".logReq()

                        if (basePreferencesManager.isSlcmUser().first()) {
                            setStateEvent(FetchSLCMInspectionResponse(inspection!!))
                        } else {
                            setStateEvent(FetchBusinessInspectionResponse(inspection!!))
                        }
                    }

                }


            }
        }
    }

    /**
     * Runs asynchronously, so `showHighContrastDialog` keeps its old value until the first stored
     * value arrives.
     */
    fun shouldShowHighContrastBackgroundDialog() {
        viewModelScope.launch {
            showHighContrastDialog = basePreferencesManager.getShowHighContrastBackgroundDialog().first()
        }
    }

    /**
     * Runs asynchronously, so `showShuffleDialog` keeps its old value until the first stored value
     * arrives.
     */
    fun shouldShowImageShuffleDialog() {
        viewModelScope.launch {
            showShuffleDialog = basePreferencesManager.getShowImageShuffleDialog().first()
        }
    }

    /**
     * Hides the dialog for this ViewModel whatever `status` is, while only the given `status` is
     * persisted for later reads.
     */
    fun updateShowHighContrastBackgroundDialog(status: Boolean) {
        viewModelScope.launch {
            showHighContrastDialog = false
            basePreferencesManager.setShowHighContrastBackgroundDialog(status)
        }
    }

    /**
     * Hides the shuffle dialog locally in every case and stores `status` for the next
     * `shouldShowImageShuffleDialog` read.
     */
    fun updateShowShuffleDialog(status: Boolean) {
        viewModelScope.launch {
            showShuffleDialog = false
            basePreferencesManager.setShowImageShuffleDialog(status)
        }
    }

}
