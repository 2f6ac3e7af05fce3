/*
 * Empty base type that the terms-and-conditions states extend.
 */
package com.sybelix.common.ui.activities.termsConditions;

public abstract class TermsConditionsState {
}
