package com.sybelix.common.ui.activities.addMember;

/**
 * Abstract class with no members.
 */
public abstract class AddMemberSpec {
}
