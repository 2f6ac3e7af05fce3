/*
 * Home screen state that names the query to delete by id.
 */
package com.sybelix.doctor.ui.home

data class DeleteQueryByQueryIdEvent(val queryId: String) : HomeScreenState()
