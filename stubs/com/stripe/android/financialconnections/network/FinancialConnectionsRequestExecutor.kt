// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.financialconnections.network

import requests.RequestInvoker

class FinancialConnectionsRequestExecutor {
    companion object {
        fun <T> b(executor: FinancialConnectionsRequestExecutor, invoker: RequestInvoker<T>, body: String): T = invoker.invoke(body)
    }
}
