package app.member

import com.sybelix.common.datasource.network.models.members.members.ResultItem

/**
 * Told by a team member row when the user taps it; each team list fragment opens that member.
 */
interface MemberActionListener {
    fun onMemberClicked(member: ResultItem)
}
