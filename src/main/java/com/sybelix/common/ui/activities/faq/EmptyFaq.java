/*
 * Stateless FAQ state offered as a single shared instance.
 */
package com.sybelix.common.ui.activities.faq;

public final class EmptyFaq extends FaqStateBase {
    public static final EmptyFaq instance = new EmptyFaq();
}
