// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.financialconnections.features.consent.ui

import draw.ConsentEvent
import layout.LogoHeaderState
import paint.ConsentState

/** A UI body with no renderer: what it would draw, in order. */
fun a(header: LogoHeaderState, state: ConsentState, event: ConsentEvent): List<Any?> = listOf(header, state, event)
