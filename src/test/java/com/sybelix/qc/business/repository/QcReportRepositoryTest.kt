/*
 * Tests QcReportRepository and QCImageUploadRepository against sources built from one recorder.
 * Each source method logs its arguments in order and returns the same three states: loading, a
 * Success carrying a string body, and an Error. Each test then checks which arguments the single
 * source call received and how the repository re-emits those three states. Comparing the output
 * with that fixed sequence shows which states a repository keeps, rewrites or drops.
 */
package com.sybelix.qc.business.repository

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource
import com.sybelix.qc.business.data.network.qcReport.QcReportSource
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the QC report and image upload repositories call their sources and re-wrap the source's states. */
class QcReportRepositoryTest {

    /**
     * Holds one entry per source call, with the arguments in declaration order. Tests read it with
     * single(), so no call or a second call fails the test. JUnit makes a new instance for each
     * test, so the list starts empty every time.
     */
    private val calls = mutableListOf<List<Any?>>()
    private val failure = IllegalStateException("offline")

    /**
     * Returns Flow<*> so that one helper fits every source signature, whatever state type each one
     * declares.
     */
    private fun record(vararg args: Any?): Flow<*> {
        calls += args.toList()
        return flowOf(LoadingState(true), Success("body"), Error(failure))
    }

    private val reports = object : QcReportSource {
        override fun getQcResultList(token: String, query: String) = record(token, query)
        override fun getQcResultListPagination(
            token: String, page: Int, project_id: String, search_Params: String, status: String,
            pack_house: String, date1: String, date2: String,
        ) = record(token, page, project_id, search_Params, status, pack_house, date1, date2)
        override fun getQcResultDetails(token: String, result_Id: String) = record(token, result_Id)
        override fun deleteQcReport(token: String, id: String) = record(token, id)
        override fun getManualQcForm(token: String, project_Id: String) = record(token, project_Id)
        override fun submitManualQcForm(token: String, id: String, qcFieldValues: MutableList<Any?>) =
            record(token, id, qcFieldValues)
    }

    private val uploads = object : QcImageUploadSource {
        override fun getCIDList(token: String, query: String) = record(token, query)
        override fun getCIDDetails(token: String, cid: String) = record(token, cid)
        // Only the token is logged for an upload, so a test of this call could not check the
        // request it was given.
        override fun uploadImageFile(token: String, imageUploadRequest: ImageUploadRequest) = record(token)
        override fun submitQcInspectionUser(token: String, request: QcInspection) = record(token, request)
        override fun submitQcInspectionBusiness(token: String, request: QcInspection) = record(token, request)
        override fun submitQcInspectionSLCM(token: String, request: QcInspection) = record(token, request)
    }

    @Test
    fun manualFormSubmissionReportsOnlyThatItSucceeded() {
        // arrayListOf supplies the MutableList that the source signature asks for. It still equals
        // listOf("x") in the check below, because List equality compares elements.
        val states = runBlocking { QcReportRepository(reports).submitManualQcForm("t", "report-1", arrayListOf("x")).toList() }

        assertEquals(listOf("t", "report-1", listOf("x")), calls.single())
        // The source's Success("body") comes out as Success(true), so this call reports only that
        // the submission succeeded. Loading and the error pass through unchanged.
        assertEquals(listOf(LoadingState(true), Success(true), Error(failure)), states)
    }

    @Test
    fun reportDetailsKeepTheirPayload() {
        val states = runBlocking { QcReportRepository(reports).getQcResultDetails("t", "inspection-9").toList() }

        assertEquals(listOf("t", "inspection-9"), calls.single())
        // Unlike the manual form submission, the details call passes the source's payload through
        // as it is.
        assertEquals(listOf(LoadingState(true), Success("body"), Error(failure)), states)
    }

    @Test
    fun slcmSubmissionGoesToTheSlcmCallAndKeepsItsPayload() {
        val inspection = QcInspection(businessUnitId = "unit-1")
        // The request reaches the source unchanged as the second recorded argument, right after
        // the token.
        val states = runBlocking { QCImageUploadRepository(uploads).submitQcInspectionSLCM("t", inspection).toList() }

        assertEquals(listOf("t", inspection), calls.single())
        assertEquals(listOf(LoadingState(true), Success("body"), Error(failure)), states)
    }
}
