// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.financialconnections

import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse

data class FinancialConnectionsSheetState(
    val manifest: FinancialConnectionsSessionManifest? = null,
    val sync: SynchronizeSessionResponse? = null,
    val result: FinancialConnectionsSheetActivityResult? = null,
    val finishToast: Int? = null,
)

class FinancialConnectionsSheetViewModel {
    companion object {
        fun g(manifest: FinancialConnectionsSessionManifest, sync: SynchronizeSessionResponse, state: FinancialConnectionsSheetState) =
            state.copy(manifest = manifest, sync = sync)

        fun c(result: FinancialConnectionsSheetActivityResult, finishToast: Int?, state: FinancialConnectionsSheetState) =
            state.copy(result = result, finishToast = finishToast)
    }
}
