// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.paymentelement.confirmation

import android.os.Parcelable

class ConfirmationDefinition {
    class Parameters
}

class ConfirmationMediator {
    companion object {
        fun b(mediator: ConfirmationMediator, onResult: ((Any?) -> Unit)?, result: Parcelable) {
            onResult?.invoke(result)
        }
    }
}
