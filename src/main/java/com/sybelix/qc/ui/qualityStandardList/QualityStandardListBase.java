/*
 * Empty abstract base class with no members or behavior of its own.
 */
package com.sybelix.qc.ui.qualityStandardList;

public abstract class QualityStandardListBase {
}
