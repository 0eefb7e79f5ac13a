// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.paymentelement.embedded.content

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.FormHelper

/** Records each selected payment method code with its metadata or form helper. */
class DefaultEmbeddedContentHelper {
    val selections = mutableListOf<Pair<String, Any?>>()

    companion object {
        fun i(helper: DefaultEmbeddedContentHelper, metadata: PaymentMethodMetadata?, code: String) { helper.selections += code to metadata }

        fun b(helper: DefaultEmbeddedContentHelper, formHelper: FormHelper?, code: String) { helper.selections += code to formHelper }
    }
}
