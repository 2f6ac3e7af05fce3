/*
 * Empty abstract base that EmptyFaq extends.
 */
package com.sybelix.common.ui.activities.faq;

public abstract class FaqStateBase {}
