// Stand-in for the Places SDK's place-type filter of older releases (the served 6.x has none);
// only the value the callers use.
package com.google.android.libraries.places.api.model

enum class TypeFilter { CITIES }
