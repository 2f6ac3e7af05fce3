/*
 * Empty interface that the base activity casts its component to during injection.
 */
package com.sybelix.common.ui.base;

public interface BaseActivityComponent {
}
