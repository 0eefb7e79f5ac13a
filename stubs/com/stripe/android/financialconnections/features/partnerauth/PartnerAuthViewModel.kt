// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.financialconnections.features.partnerauth

import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent
import viewmodel.ComponentProvider

class PartnerAuthViewModel(val args: Args) {
    class Args

    companion object {
        fun a(component: FinancialConnectionsSheetNativeComponent, args: Args, provider: ComponentProvider) = PartnerAuthViewModel(args)
    }
}
