/*
 * Empty abstract base that NoNetworkViewVisibility extends.
 */
package com.sybelix.common.ui.activities.bankAccount;

public abstract class ViewVisibility {}
