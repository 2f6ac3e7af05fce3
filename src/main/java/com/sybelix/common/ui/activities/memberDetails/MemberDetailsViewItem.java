/*
 * Abstract base type with no members; subclasses supply all content.
 */
package com.sybelix.common.ui.activities.memberDetails;

public abstract class MemberDetailsViewItem {
}
