/*
 * One-off UI events: a list update, navigation to details, or a reload.
 */
package com.project.sybelix.ui.myBusinesses

import app.business2.MyBusinesses

sealed class TaskEvent {

    data class SetMyBusinessesList(val list: List<MyBusinesses?>) : TaskEvent()

    object NavigateToBusinessDetails : TaskEvent()

    object Reload : TaskEvent()

}
