/*
 * An AddMemberSpec value that carries role labels and role names as two separate lists.
 */
package com.sybelix.common.ui.activities.addMember

data class ShowRoleListDialog(val roleLabelsList: List<*>, val roleNamesList: List<*>) :
    AddMemberSpec()
