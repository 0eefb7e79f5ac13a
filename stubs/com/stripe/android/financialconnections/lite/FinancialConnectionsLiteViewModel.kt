// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.financialconnections.lite

class FinancialConnectionsLiteViewModel {
    data class State(val url: String? = null)

    companion object {
        fun a(url: String, viewModel: FinancialConnectionsLiteViewModel, state: State) = state.copy(url = url)
    }
}
