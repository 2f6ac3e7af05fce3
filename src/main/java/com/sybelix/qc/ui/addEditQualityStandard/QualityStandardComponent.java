/*
 * Interface with no members, declared only to give a named type.
 */
package com.sybelix.qc.ui.addEditQualityStandard;

public interface QualityStandardComponent {

}
