/*
 * Empty abstract base type; it declares no state or behavior.
 */
package com.sybelix.common.ui.activities.bankAccount;

public abstract class ViewState {}
