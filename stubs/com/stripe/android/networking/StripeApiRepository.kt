// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.networking

import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.model.SourceParams
import com.stripe.android.model.TokenParams
import core.RequestOutcome

class PaymentAnalyticsEvent

/** Records each analytics request, (params or event, outcome), instead of sending it. */
class StripeApiRepository {
    /**
     * Every helper below only appends to this list, in call order and keeping duplicates, and
     * nothing ever clears it; the SDK's real StripeApiRepository makes network requests to the
     * Stripe API.
     */
    val analyticsRequests = mutableListOf<Pair<Any, RequestOutcome>>()

    companion object {
        fun M(repository: StripeApiRepository, params: PaymentMethodCreateParams, outcome: RequestOutcome) { repository.analyticsRequests += params to outcome }

        fun l(repository: StripeApiRepository, params: PaymentMethodUpdateParams, outcome: RequestOutcome) { repository.analyticsRequests += params to outcome }

        fun L(repository: StripeApiRepository, params: SourceParams, outcome: RequestOutcome) { repository.analyticsRequests += params to outcome }

        fun i(params: ConfirmPaymentIntentParams, repository: StripeApiRepository, outcome: RequestOutcome) { repository.analyticsRequests += params to outcome }

        fun I(repository: StripeApiRepository, params: ConfirmSetupIntentParams, outcome: RequestOutcome) { repository.analyticsRequests += params to outcome }

        fun z(repository: StripeApiRepository, params: TokenParams, outcome: RequestOutcome) { repository.analyticsRequests += params to outcome }

        fun N(event: PaymentAnalyticsEvent, repository: StripeApiRepository, outcome: RequestOutcome) { repository.analyticsRequests += event to outcome }
    }
}
