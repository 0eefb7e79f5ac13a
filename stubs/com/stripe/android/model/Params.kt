// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.model

class ConfirmPaymentIntentParams

class ConfirmSetupIntentParams

class PaymentMethodCreateParams

class PaymentMethodUpdateParams

class SourceParams

class TokenParams
