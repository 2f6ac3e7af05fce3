/*
 * Empty abstract base class with no members or behavior of its own.
 */
package com.sybelix.qc.ui.reports;

public abstract class ReportsBase {
}
