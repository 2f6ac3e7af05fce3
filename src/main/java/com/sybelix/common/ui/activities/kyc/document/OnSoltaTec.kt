/*
 * Document verification state whose only field is a SoltaTecRequest.
 */
package com.sybelix.common.ui.activities.kyc.document

import soltatec.SoltaTecRequest

data class OnSoltaTec(val soltaTecRequest: SoltaTecRequest) : DocumentVerificationState()
