/*
 * MainEvent that carries an SLCM-user flag and a Bundle.
 */
package com.sybelix.qc.ui.main

import android.os.Bundle

data class SwitchQcInspection(
    val isSLCMUser: Boolean,
    val bundle: Bundle
): MainEvent()
