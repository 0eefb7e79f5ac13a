// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.financialconnections.lite.network

import requests.RequestInvoker

class FinancialConnectionsLiteRequestExecutor {
    companion object {
        fun <T> a(executor: FinancialConnectionsLiteRequestExecutor, invoker: RequestInvoker<T>, body: String): T = invoker.invoke(body)
    }
}
