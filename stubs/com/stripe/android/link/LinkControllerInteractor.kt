// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.link

class LinkLaunchMode

class LinkControllerInteractor {
    data class State(val email: String? = null, val launchMode: LinkLaunchMode? = null)

    companion object {
        fun f(email: String, launchMode: LinkLaunchMode, state: State) = state.copy(email = email, launchMode = launchMode)
    }
}
