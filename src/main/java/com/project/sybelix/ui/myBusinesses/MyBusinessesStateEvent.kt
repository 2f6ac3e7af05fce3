/*
 * Models the business-list fetch request, carrying its search, filter and sort values.
 */
package com.project.sybelix.ui.myBusinesses

sealed class MyBusinessesStateEvent {
    data class GetMyBusinesses(val searchValue: String, val filterBy: String, val sortBy: String) :
        MyBusinessesStateEvent()

}
