/*
 * An AddMemberContract value that wraps one InviteMemberRequest as its only field.
 */
package com.sybelix.common.ui.activities.addMember

import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest

data class InviteMember(val request: InviteMemberRequest) : AddMemberContract()
