/*
 * An AddMemberContract value that carries a single business id string.
 */
package com.sybelix.common.ui.activities.addMember

data class GetBusinessUnitList(val businessId : String) : AddMemberContract()
