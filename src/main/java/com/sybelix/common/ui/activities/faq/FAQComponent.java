/*
 * Empty interface that Hilt_FAQActivity casts its component to.
 */
package com.sybelix.common.ui.activities.faq;

public interface FAQComponent {
}
