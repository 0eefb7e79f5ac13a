// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.financialconnections.features.common

import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.model.OauthPrepane
import ui.PrepaneSession
import uistate.VerificationPane

/** A UI body with no renderer: what it would draw, in order. */
fun q(prepane: OauthPrepane, onContinue: (Any?) -> Unit, session: PrepaneSession): List<Any?> = listOf(prepane, onContinue, session)

fun a(pane: VerificationPane, otpError: ConfirmVerification.OTPError, code: String): List<Any?> = listOf(pane, otpError, code)
