/*
 * An AddMemberSpec value holding a business profile's id, name and logo strings.
 */
package com.sybelix.common.ui.activities.addMember

data class SetAppBusinessProfile(val id: String, val name: String, val logo: String) :
    AddMemberSpec()
