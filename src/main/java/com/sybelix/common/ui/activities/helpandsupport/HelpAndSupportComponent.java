/*
 * Empty interface that the help activity's inject method casts its generated component to.
 */
package com.sybelix.common.ui.activities.helpandsupport;

public interface HelpAndSupportComponent {
}
