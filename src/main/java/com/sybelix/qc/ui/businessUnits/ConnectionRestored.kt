package com.sybelix.qc.ui.businessUnits

/**
 * Event sent when the device is online again after having been offline.
 */
object ConnectionRestored : BusinessUnitsEvent()
