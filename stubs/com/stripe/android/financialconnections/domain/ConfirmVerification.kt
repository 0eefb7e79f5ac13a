// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.financialconnections.domain

class ConfirmVerification {
    class OTPError
}
