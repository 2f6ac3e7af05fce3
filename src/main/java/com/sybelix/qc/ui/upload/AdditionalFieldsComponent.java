/*
 * Empty component type that the additional fields activity casts its generated component to.
 */
package com.sybelix.qc.ui.upload;

public interface AdditionalFieldsComponent {
}
