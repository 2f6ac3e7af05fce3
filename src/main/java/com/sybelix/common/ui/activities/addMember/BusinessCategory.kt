/*
 * Business categories whose label is the string compared with the chosen category.
 */
package com.sybelix.common.ui.activities.addMember

enum class BusinessCategory(val label:String){
    QC("QC"),
    Listing("Listing"),
    Trading("Trading")
}
