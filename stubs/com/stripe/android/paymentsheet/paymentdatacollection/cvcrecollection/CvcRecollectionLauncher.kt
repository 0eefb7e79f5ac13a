// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

class CvcRecollectionData

/** Records what it is launched with instead of showing a screen. */
class CvcRecollectionLauncher {
    val launched = mutableListOf<CvcRecollectionData>()

    fun launch(data: CvcRecollectionData) {
        launched += data
    }
}
