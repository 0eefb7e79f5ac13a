/*
 * Checks jobs 5 to 29, each of which hands its two captured values and the argument on to one
 * payment-SDK member and returns or records what that member makes. Every test uses distinct
 * objects, so assertSame and list order show which value reached which parameter. Robolectric
 * provides a live activity, a fragment and the application context for the GooglePayRepository
 * jobs.
 */
package app.dispatch

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent
import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.OauthPrepane
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.GooglePayRepository
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.LinkLaunchMode
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.model.SourceParams
import com.stripe.android.model.TokenParams
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.FormHelper
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionLauncher
import core.RequestOutcome
import draw.ConsentEvent
import layout.LogoHeaderState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paint.ConsentState
import requests.RequestInvoker
import ui.PrepaneSession
import uistate.VerificationPane
import viewmodel.ComponentProvider

/** Jobs 5 to 28 and the last body: each result must come from both captured values and the argument, in place. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /**
     * A new IndexedFunction1 is built for each call from the index and the two captured values,
     * and invoke's result is returned as is.
     */
    private fun run(index: Int, first: Any?, second: Any?, argument: Any?) = IndexedFunction1(index, first, second).invoke(argument)

    /**
     * One shared outcome, so jobs 19 to 25 can be checked to pass that very object along.
     */
    private val outcome = RequestOutcome()

    @Test
    fun job5SetsManifestAndSync() {
        val manifest = FinancialConnectionsSessionManifest()
        val sync = SynchronizeSessionResponse()
        val state = FinancialConnectionsSheetState(finishToast = 3)
        // Manifest and sync are copied into the state, while finishToast 3 survives untouched.
        assertEquals(FinancialConnectionsSheetState(manifest, sync, finishToast = 3), run(5, manifest, sync, state))
    }

    @Test
    fun job6SetsResultAndToast() {
        val result = FinancialConnectionsSheetActivityResult()
        val manifest = FinancialConnectionsSessionManifest()
        // Here the result comes first and the toast count second; the manifest already in the
        // state must survive.
        assertEquals(FinancialConnectionsSheetState(manifest, result = result, finishToast = 7), run(6, result, 7, FinancialConnectionsSheetState(manifest)))
    }

    @Test
    fun job7DrawsThePrepane() {
        val prepane = OauthPrepane()
        val onContinue: (Any?) -> Unit = {}
        val session = PrepaneSession()
        // The pane bodies return their inputs as a list, so the expected list fixes the argument
        // order, with the argument last.
        assertEquals(listOf(prepane, onContinue, session), run(7, prepane, onContinue, session))
    }

    @Test
    fun job8DrawsTheVerificationPane() {
        val pane = VerificationPane()
        val error = ConfirmVerification.OTPError()
        // The code typed in is the argument and ends up last.
        assertEquals(listOf(pane, error, "123456"), run(8, pane, error, "123456"))
    }

    @Test
    fun job9DrawsTheConsentHeader() {
        val header = LogoHeaderState()
        val state = ConsentState()
        val event = ConsentEvent()
        // The event argument ends up after the two captured values.
        assertEquals(listOf(header, state, event), run(9, header, state, event))
    }

    @Test
    fun job10CreatesThePartnerAuthViewModel() {
        val args = PartnerAuthViewModel.Args()
        // Only args is checked; the component and provider reach the factory but are not
        // inspected.
        assertSame(args, (run(10, FinancialConnectionsSheetNativeComponent(), args, ComponentProvider()) as PartnerAuthViewModel).args)
    }

    @Test
    fun job11SetsTheUrl() {
        val state = FinancialConnectionsLiteViewModel.State("old")
        // The new url is the first captured value and replaces the old one; the view model is
        // passed second.
        assertEquals(FinancialConnectionsLiteViewModel.State("https://example.test"), run(11, "https://example.test", FinancialConnectionsLiteViewModel(), state))
    }

    @Test
    fun jobs12And13DecodeTheBodyWithTheInvoker() {
        val invoker = RequestInvoker { body -> body.length }
        // Whatever the invoker returns is the job's result: "body" gives 4 and "{}" gives 2.
        assertEquals(4, run(12, FinancialConnectionsLiteRequestExecutor(), invoker, "body"))
        assertEquals(2, run(13, FinancialConnectionsRequestExecutor(), invoker, "{}"))
    }

    private fun assertRepository(context: Any, config: Any, repository: Any?) {
        // The cast smart-casts repository for the checks below; another type fails with
        // ClassCastException.
        repository as GooglePayRepository
        assertSame(context, repository.context)
        assertSame(config, repository.config)
        // The Test environment is passed as the argument and must reach the repository.
        assertEquals(GooglePayEnvironment.Test, repository.environment)
    }

    @Test
    fun job14MakesTheRepositoryForAnActivity() {
        // setup() takes the activity through create, start and resume, so it is a live context.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val config = GooglePayLauncher.Config()
        assertRepository(activity, config, run(14, activity, config, GooglePayEnvironment.Test))
    }

    @Test
    fun job15MakesTheRepositoryForAFragmentsContext() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once; the repository must then hold the fragment's
        // activity, not the fragment.
        activity.supportFragmentManager.beginTransaction().add(fragment, "tag").commitNow()
        val config = GooglePayLauncher.Config()
        assertRepository(activity, config, run(15, fragment, config, GooglePayEnvironment.Test))
    }

    @Test
    fun jobs16And17MakeTheRepositoryForAContext() {
        val context = RuntimeEnvironment.getApplication()
        val config = GooglePayLauncher.Config()
        // Jobs 16 and 17 differ only in the config type they accept.
        assertRepository(context, config, run(16, context, config, GooglePayEnvironment.Test))
        val methodConfig = GooglePayPaymentMethodLauncher.Config()
        assertRepository(context, methodConfig, run(17, context, methodConfig, GooglePayEnvironment.Test))
    }

    @Test
    fun job18SetsEmailAndLaunchMode() {
        val mode = LinkLaunchMode()
        // The captured email and launch mode, in that order, replace an empty State's fields.
        assertEquals(LinkControllerInteractor.State("a@b.test", mode), run(18, "a@b.test", mode, LinkControllerInteractor.State()))
    }

    @Test
    fun jobs19To25RecordAnalyticsRequests() {
        val repository = StripeApiRepository()
        // Each call adds one request; the names below fix both the call order and which params
        // each job sent, whichever captured slot the repository sits in.
        run(19, repository, PaymentMethodCreateParams(), outcome)
        run(20, repository, PaymentMethodUpdateParams(), outcome)
        run(21, repository, SourceParams(), outcome)
        run(22, ConfirmPaymentIntentParams(), repository, outcome)
        run(23, repository, ConfirmSetupIntentParams(), outcome)
        run(24, repository, TokenParams(), outcome)
        run(25, PaymentAnalyticsEvent(), repository, outcome)
        assertEquals(
            listOf("PaymentMethodCreateParams", "PaymentMethodUpdateParams", "SourceParams", "ConfirmPaymentIntentParams",
                "ConfirmSetupIntentParams", "TokenParams", "PaymentAnalyticsEvent"),
            repository.analyticsRequests.map { it.first::class.simpleName },
        )
        // Every request must carry the shared outcome object itself.
        repository.analyticsRequests.forEach { assertSame(outcome, it.second) }
    }

    @Test
    fun job26HandsTheResultOn() {
        val received = mutableListOf<Any?>()
        val result = Bundle()
        // With a callback, the bundle is handed on as is.
        run(26, ConfirmationMediator(), { value: Any? -> received += value }, result)
        // With a null callback nothing is received and nothing throws.
        run(26, ConfirmationMediator(), null, Bundle())
        assertEquals(listOf(result), received)
    }

    @Test
    fun job27LaunchesWithTheData() {
        val launcher = CvcRecollectionLauncher()
        val data = CvcRecollectionData()
        // Only the data reaches the launcher; the parameters are not launched.
        run(27, launcher, ConfirmationDefinition.Parameters(), data)
        assertEquals(listOf(data), launcher.launched)
    }

    @Test
    fun job28AndTheLastBodyRecordTheSelectedCode() {
        val helper = DefaultEmbeddedContentHelper()
        val metadata = PaymentMethodMetadata()
        val formHelper = FormHelper()
        // Index 28 pairs the code with the metadata and 29 with the form helper; both land in one
        // helper in call order.
        run(28, helper, metadata, "card")
        run(29, helper, formHelper, "us_bank_account")
        assertEquals(listOf("card" to metadata, "us_bank_account" to formHelper), helper.selections)
    }
}
