package com.sybelix.common.ui.activities.personalDetails;

/**
 * Entry point type that the personal details screen's inject() casts the generated component to.
 */
public interface PersonalDetailsActivityEntryPoint {
}
