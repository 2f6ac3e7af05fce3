/*
 * Empty abstract supertype shared by the boolean event classes here.
 */
package com.sybelix.common.ui.activities.memberDetails;

public abstract class MemberDetailsEvent {
}
