// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.paymentelement.confirmation.cvc

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionLauncher

class CvcRecollectionConfirmationDefinition {
    companion object {
        fun a(launcher: CvcRecollectionLauncher, parameters: ConfirmationDefinition.Parameters, data: CvcRecollectionData) = launcher.launch(data)
    }
}
