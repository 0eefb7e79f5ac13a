/*
 * Implements a one-argument Kotlin function whose behavior is chosen by an integer index, so many
 * callbacks can share one class by capturing two values and receiving a third as the call
 * argument. The low indices hold real logic: passing a value to a sink and an optional listener,
 * recording a shutdown cause under a lock, resolving a font request through weight matching, a
 * shared typeface cache and platform fallbacks, updating a keyed cache map, and formatting an edit
 * command for a log row. Higher indices cast the three values and forward them to static helpers.
 * A mismatched runtime type throws ClassCastException at the cast.
 */
package app.dispatch

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent
import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.features.common.a
import com.stripe.android.financialconnections.features.common.q
import com.stripe.android.financialconnections.features.consent.ui.a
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
import com.stripe.android.googlepaylauncher.a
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
import com.stripe.android.paymentelement.confirmation.cvc.CvcRecollectionConfirmationDefinition
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.FormHelper
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionLauncher
import core.RequestOutcome
import draw.ConsentEvent
import editing.CommitTextCommand
import editing.DeleteAllCommand
import editing.DeleteSurroundingTextCommand
import editing.DeleteSurroundingTextInCodePointsCommand
import editing.EditCommand
import editing.FinishComposingTextCommand
import editing.SetComposingRegionCommand
import editing.SetComposingTextCommand
import editing.SetSelectionCommand
import font.AsyncCacheEntry
import font.DefaultFontFamily
import font.FontCacheEntry
import font.FontCacheKey
import font.FontCacheManager
import font.FontEntry
import font.FontFamilyList
import font.FontLoadCoroutine
import font.FontRequestHandler
import font.FontRequestKey
import font.FontResult
import font.FontWeight
import font.GenericFontFamily
import font.LoadedFontFamily
import font.LoadedFontsHolder
import font.PendingFontResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import layout.LogoHeaderState
import paint.ConsentState
import requests.RequestInvoker
import strings.StringBuilderHelpers
import synthesis.FontSynthesisHelper
import ui.PrepaneSession
import uistate.VerificationPane
import util.ResultListener
import viewmodel.ComponentProvider

/**
 * The index and the two captured values are fixed at construction and read on every call, so an
 * instance always runs the same case. The Any? types give no compile-time check, so the code that
 * builds an instance must pair each index with the types its case casts to.
 */
class IndexedFunction1(
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Selects the case with a when on index and returns that case's result. Cases that only have
     * side effects return Unit. Indices 0 through 28 are matched explicitly, and any other value,
     * including a negative one, takes the last branch.
     */
    override fun invoke(it: Any?): Any? {
        when (index) {
            // Case 0: the argument goes to the sink first and then to the listener if one was
            // captured. A null second skips the listener, so only the sink sees the value.
            0 -> {
                (first as ValueSink).accept(it)
                val listener = second as ResultListener<Any?>?
                if (listener != null) listener.onResult(it)
                return Unit
            }
            // Case 1: first is the holder whose lock guards both its cause and its shutdown sink,
            // second is a cause captured beforehand, and the argument is the error, if any, that
            // came with completion.
            1 -> {
                val holder = first as StateHolder
                val sourceCause = second as Throwable?
                val completionError = it as Throwable?
                synchronized(holder.lock) {
                    // The stored cause comes only from the captured cause. A completion error that
                    // is not a cancellation is attached to it as a suppressed exception, so it
                    // still shows in the stack trace, while a cancellation is dropped. With no
                    // captured cause the result is null, even when a completion error exists.
                    // Example: a captured IOException plus a completion IllegalStateException
                    // stores the IOException with one suppressed exception; a null captured cause
                    // plus any error stores null.
                    val resolved =
                        if (sourceCause != null) {
                            if (completionError != null) {
                                if (completionError !is CancellationException) {
                                    sourceCause.addSuppressed(completionError)
                                }
                            }
                            sourceCause
                        } else {
                            null
                        }
                    // The cause and the ShutDown state are written inside one synchronized block.
                    // Code that also locks holder.lock therefore sees either both writes or
                    // neither.
                    holder.cause = resolved
                    holder.shutdownSink.setState(null, ShutdownState.ShutDown)
                }
                return Unit
            }
            // Case 2: resolves a font request to a typeface result. A FontFamilyList source goes
            // through weight and style matching and the shared async cache. Any other source,
            // including null, takes the platform fallback further down.
            2 -> {
                val handler = first as FontRequestHandler
                val request = second as FontRequestKey
                val onAsyncLoaded = it as (Any?) -> Any?
                val fontListAdapter = handler.fontListAdapter
                val platformLoader = handler.platformLoader
                val createDefaultTypeface = handler.createDefaultTypeface
                val source = request.source
                var result: Any?
                if (source !is FontFamilyList) {
                    result = null
                } else {
                    var fontList: List<FontEntry> = source.fonts
                    val requestWeight = request.weight
                    val requestStyle = request.style
                    // An exact match on both weight and style comes first. The nearest-weight
                    // search below runs only when this list is empty.
                    var matchingList = fontList.filter { font -> font.weight == requestWeight && font.style == requestStyle }
                    if (matchingList.isEmpty()) {
                        // Narrows to fonts of the requested style when any exist. Otherwise the
                        // whole list is kept, and the weight search ignores style.
                        val styleMatches = fontList.filter { font -> font.style == requestStyle }
                        if (!styleMatches.isEmpty()) {
                            fontList = styleMatches
                        }
                        val requestValue = requestWeight.weight
                        // Pick the nearest available weight; an exact match ends the search.
                        if (requestWeight.compareWeight(FontWeight.NORMAL) < 0) {
                            // Light requests (below NORMAL): the scan keeps below as the heaviest
                            // weight under the request and above as the lightest weight at or over
                            // it, and prefers below. Example: a light request at weight w with
                            // fonts at w-100 and w+200 picks w-100; with only w+200 present it
                            // picks w+200.
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (font in fontList) {
                                val candidate = font.weight
                                if (candidate.weight.compareTo(requestValue) < 0) {
                                    if (below == null || candidate.weight.compareTo(below.weight) > 0) {
                                        below = candidate
                                    }
                                } else {
                                    // This branch only sees candidates at or above the request, so
                                    // passing this test means the weight is equal. Both bounds are
                                    // set to it and the loop stops.
                                    if (candidate.weight.compareTo(requestValue) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidate.weight.compareTo(above.weight) < 0) {
                                        above = candidate
                                    }
                                }
                            }
                            // With an empty fontList both bounds stay null and the filter yields
                            // an empty list, which leads to the default typeface below.
                            val selectedWeight = below ?: above
                            matchingList = fontList.filter { font -> font.weight == selectedWeight }
                        } else if (requestWeight.compareWeight(FontWeight.MEDIUM) > 0) {
                            // Heavy requests (above MEDIUM) run the same scan but prefer above,
                            // the lightest weight at or over the request. Example: a request at w
                            // with fonts at w-100 and w+200 picks w+200; with only w-100 present
                            // it falls back to w-100.
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (font in fontList) {
                                val candidate = font.weight
                                if (candidate.weight.compareTo(requestValue) < 0) {
                                    if (below == null || candidate.weight.compareTo(below.weight) > 0) {
                                        below = candidate
                                    }
                                } else {
                                    if (candidate.weight.compareTo(requestValue) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidate.weight.compareTo(above.weight) < 0) {
                                        above = candidate
                                    }
                                }
                            }
                            val heavyFit = above ?: below
                            matchingList = fontList.filter { font -> font.weight == heavyFit }
                        } else {
                            // Requests from NORMAL to MEDIUM search in two passes. The first pass
                            // considers only weights no heavier than MEDIUM. It prefers the
                            // closest weight at or above the request, then the closest lighter
                            // one.
                            val upperBound = FontWeight.MEDIUM
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (font in fontList) {
                                val candidate = font.weight
                                if (candidate.weight.compareTo(upperBound.weight) <= 0) {
                                    if (candidate.weight.compareTo(requestValue) < 0) {
                                        if (below == null || candidate.weight.compareTo(below.weight) > 0) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidate.weight.compareTo(requestValue) <= 0) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidate.weight.compareTo(above.weight) < 0) {
                                            above = candidate
                                        }
                                    }
                                }
                            }
                            val rangeFit = above ?: below
                            matchingList = fontList.filter { font -> font.weight == rangeFit }
                            // The second pass runs only when the first finds nothing, meaning no
                            // font at or below MEDIUM exists. It considers weights at MEDIUM or
                            // heavier and again prefers the closest at or above the request.
                            // Example: a NORMAL request with fonts only at two weights heavier
                            // than MEDIUM picks the lighter of the two.
                            if (matchingList.isEmpty()) {
                                val lowerBound: FontWeight? = FontWeight.MEDIUM
                                var fallbackBelow: FontWeight? = null
                                var fallbackAbove: FontWeight? = null
                                for (font in fontList) {
                                    val candidate = font.weight
                                    if (lowerBound == null || candidate.weight.compareTo(lowerBound.weight) >= 0) {
                                        if (candidate.weight.compareTo(requestValue) < 0) {
                                            if (fallbackBelow == null || candidate.weight.compareTo(fallbackBelow.weight) > 0) {
                                                fallbackBelow = candidate
                                            }
                                        } else {
                                            if (candidate.weight.compareTo(requestValue) <= 0) {
                                                fallbackBelow = candidate
                                                fallbackAbove = fallbackBelow
                                                break
                                            }
                                            if (fallbackAbove == null || candidate.weight.compareTo(fallbackAbove.weight) < 0) {
                                                fallbackAbove = candidate
                                            }
                                        }
                                    }
                                }
                                val fallbackFit = fallbackAbove ?: fallbackBelow
                                matchingList = fontList.filter { font -> font.weight == fallbackFit }
                            }
                        }
                    }
                    // Only the first matching entry is loaded. When several fonts share the chosen
                    // weight and style, list order decides which one.
                    val asyncCache = fontListAdapter.asyncCache
                    val loadResult =
                        if (matchingList.size > 0) {
                            val font = matchingList.get(0)
                            val cached: Any? = run lookup@{
                                // Under the cache lock, the bounded result cache is checked before
                                // the permanent one. A hit returns its stored value straight out
                                // of the lookup. That value can be null from an earlier failed
                                // load, and the default typeface then replaces it below.
                                synchronized(asyncCache.lock) {
                                    val key = FontCacheKey(font)
                                    var entry = asyncCache.resultCache.get(key)
                                    if (entry == null) {
                                        entry = asyncCache.permanentCache.get(key)
                                    }
                                    if (entry != null) {
                                        return@lookup entry.value
                                    }
                                }
                                // The platform load runs outside the lock, so a slow load does not
                                // block other users of the cache. If it throws any Exception, the
                                // default typeface for the request takes its place and is cached
                                // like a real load result.
                                val loaded: Any? =
                                    try {
                                        platformLoader.load(font)
                                    } catch (e: Exception) {
                                        createDefaultTypeface.invoke(request)
                                    }
                                val key = FontCacheKey(font)
                                synchronized(asyncCache.lock) {
                                    // Failed loads are remembered permanently, successful ones in the bounded cache.
                                    if (loaded == null) {
                                        // A null load is stored as a null entry. Later lookups hit
                                        // this entry and return null without calling the loader
                                        // again.
                                        asyncCache.permanentCache.put(key, AsyncCacheEntry(null))
                                    } else {
                                        asyncCache.resultCache.put(key, AsyncCacheEntry(loaded))
                                    }
                                }
                                loaded
                            }
                            // A null from the cache or the loader is replaced by the default
                            // typeface before synthesis.
                            val typeface = cached ?: createDefaultTypeface.invoke(request)
                            // The helper gets the matched entry along with the requested weight
                            // and style. The nearest-weight search may have chosen an entry whose
                            // weight or style differs from the request.
                            val synthesized = FontSynthesisHelper.synthesize(
                                request.synthesis,
                                typeface,
                                font,
                                request.weight,
                                request.style,
                            )
                            Pair(null, synthesized)
                        } else {
                            // No font survived matching, for example because the font list is
                            // empty. The default typeface for the request is used without
                            // synthesis or caching.
                            val typeface = createDefaultTypeface.invoke(request)
                            Pair(null, typeface)
                        }
                    val pendingFonts = loadResult.first as List<FontEntry>?
                    val initialTypeface = loadResult.second
                    // With no pending list, the typeface is returned directly, wrapped in a
                    // FontResult.
                    if (pendingFonts == null) {
                        result = FontResult(initialTypeface, true)
                    } else {
                        val fontsLoader = LoadedFontsHolder(
                            pendingFonts,
                            initialTypeface,
                            request,
                            fontListAdapter.asyncCache,
                            onAsyncLoaded,
                            platformLoader,
                        )
                        // The holder is loaded on the adapter's coroutine scope, while a
                        // PendingFontResult wrapping the same holder is returned at once. The
                        // holder also receives the call argument and the async cache.
                        fontListAdapter.scope.launch(block = FontLoadCoroutine(fontsLoader))
                        result = PendingFontResult(fontsLoader)
                    }
                }
                // Platform fallback for sources that are not a FontFamilyList. A null or
                // DefaultFontFamily source gets the loader's default typeface at the requested
                // weight and style. A GenericFontFamily gets a named typeface, and a
                // LoadedFontFamily reuses its wrapped platform typeface.
                if (result == null) {
                    val family = request.source
                    val typefaceLoader = handler.platformAdapter.typefaceLoader
                    val style = request.style
                    val weight = request.weight
                    val fallbackResult: FontResult? = run fallback@{
                        val typeface: Typeface
                        if (family != null && family !is DefaultFontFamily) {
                            if (family is GenericFontFamily) {
                                typeface = typefaceLoader.createNamed(family, weight, style)
                            } else {
                                if (family !is LoadedFontFamily) {
                                    // Any other family type leaves the fallback null, which ends
                                    // in IllegalStateException instead of a result.
                                    return@fallback null
                                }
                                typeface = family.typeface.platformTypeface
                            }
                        } else {
                            typeface = typefaceLoader.createDefault(weight, style)
                        }
                        FontResult(typeface, true)
                    }
                    if (fallbackResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = fallbackResult
                }
                return result
            }
            // Case 3: a cache entry callback for one request key. Under the manager lock, a valid
            // entry is stored under the key and replaces any earlier one, while an invalid entry
            // removes the key. This case therefore leaves the key mapped only to an entry that
            // passed isValid.
            3 -> {
                val mapOwner = first as FontCacheManager
                val cacheKey = second as FontRequestKey
                val entryValue = it as FontCacheEntry
                synchronized(mapOwner.lock) {
                    if (entryValue.isValid()) {
                        mapOwner.map.put(cacheKey, entryValue)
                    } else {
                        mapOwner.map.remove(cacheKey)
                    }
                }
                return Unit
            }
            // Case 4: formats one row of an edit command list. The command identical (===) to
            // first gets the " > " marker and every other command gets three spaces, so rows stay
            // aligned whichever one is marked.
            4 -> {
                val currentCommand = it as EditCommand
                val line = StringBuilder(if (first as EditCommand === currentCommand) " > " else "   ")
                val description: String
                // Commit and set-composing commands are described by text length and cursor
                // position only, so the text itself never appears in the row. The other known
                // commands use their own toString or a fixed name.
                if (currentCommand is CommitTextCommand) {
                    val details = StringBuilder("CommitTextCommand(text.length=")
                    details.append(currentCommand.annotatedString.text.length)
                    details.append(", newCursorPosition=")
                    description = StringBuilderHelpers.appendAndClose(details, currentCommand.newCursorPosition, ')')
                } else if (currentCommand !is SetComposingTextCommand) {
                    description =
                        if (currentCommand is SetComposingRegionCommand) {
                            currentCommand.toString()
                        } else if (currentCommand is DeleteSurroundingTextCommand) {
                            currentCommand.toString()
                        } else if (currentCommand is DeleteSurroundingTextInCodePointsCommand) {
                            currentCommand.toString()
                        } else if (currentCommand is SetSelectionCommand) {
                            currentCommand.toString()
                        } else if (currentCommand is FinishComposingTextCommand) {
                            "FinishComposingTextCommand()"
                        } else if (currentCommand is DeleteAllCommand) {
                            "DeleteAllCommand()"
                        } else {
                            // An unrecognized subclass is named by its simple class name. An
                            // anonymous class has a null simpleName and gets a placeholder
                            // instead.
                            val simpleName = currentCommand::class.simpleName
                            "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                        }
                } else {
                    val details = StringBuilder("SetComposingTextCommand(text.length=")
                    details.append(currentCommand.annotatedString.text.length)
                    details.append(", newCursorPosition=")
                    description = StringBuilderHelpers.appendAndClose(details, currentCommand.newCursorPosition, ')')
                }
                return line.append(description).toString()
            }
            // Cases 5 onward cast the captured values and the argument, then return whatever the
            // named static helper returns. The casts and their order here must agree with each
            // helper's parameter list.
            5 -> {
                return FinancialConnectionsSheetViewModel.g(
                    first as FinancialConnectionsSessionManifest,
                    second as SynchronizeSessionResponse,
                    it as FinancialConnectionsSheetState,
                )
            }
            6 -> {
                return FinancialConnectionsSheetViewModel.c(
                    first as FinancialConnectionsSheetActivityResult,
                    second as Int?,
                    it as FinancialConnectionsSheetState,
                )
            }
            7 -> {
                return q(
                    first as OauthPrepane,
                    second as (Any?) -> Unit,
                    it as PrepaneSession,
                )
            }
            8 -> {
                return a(
                    first as VerificationPane,
                    second as ConfirmVerification.OTPError,
                    it as String,
                )
            }
            9 -> {
                return a(
                    first as LogoHeaderState,
                    second as ConsentState,
                    it as ConsentEvent,
                )
            }
            10 -> {
                return PartnerAuthViewModel.Companion.a(
                    first as FinancialConnectionsSheetNativeComponent,
                    second as PartnerAuthViewModel.Args,
                    it as ComponentProvider,
                )
            }
            11 -> {
                return FinancialConnectionsLiteViewModel.a(
                    first as String,
                    second as FinancialConnectionsLiteViewModel,
                    it as FinancialConnectionsLiteViewModel.State,
                )
            }
            12 -> {
                return FinancialConnectionsLiteRequestExecutor.a(
                    first as FinancialConnectionsLiteRequestExecutor,
                    second as RequestInvoker<Any?>,
                    it as String,
                )
            }
            13 -> {
                return FinancialConnectionsRequestExecutor.b(
                    first as FinancialConnectionsRequestExecutor,
                    second as RequestInvoker<Any?>,
                    it as String,
                )
            }
            // Cases 14 through 17 capture a host (activity, fragment or context) and a config, and
            // receive the Google Pay environment as the call argument.
            14 -> {
                return GooglePayLauncher.b(
                    first as ComponentActivity,
                    second as GooglePayLauncher.Config,
                    it as GooglePayEnvironment,
                )
            }
            15 -> {
                return GooglePayLauncher.c(
                    first as Fragment,
                    second as GooglePayLauncher.Config,
                    it as GooglePayEnvironment,
                )
            }
            16 -> {
                return a(
                    first as Context,
                    second as GooglePayLauncher.Config,
                    it as GooglePayEnvironment,
                )
            }
            17 -> {
                return GooglePayPaymentMethodLauncher.a(
                    first as Context,
                    second as GooglePayPaymentMethodLauncher.Config,
                    it as GooglePayEnvironment,
                )
            }
            18 -> {
                return LinkControllerInteractor.f(
                    first as String,
                    second as LinkLaunchMode,
                    it as LinkControllerInteractor.State,
                )
            }
            // Cases 19 through 25 each pair a StripeApiRepository with a params or event value and
            // receive a RequestOutcome as the argument.
            19 -> {
                return StripeApiRepository.M(
                    first as StripeApiRepository,
                    second as PaymentMethodCreateParams,
                    it as RequestOutcome,
                )
            }
            20 -> {
                return StripeApiRepository.l(
                    first as StripeApiRepository,
                    second as PaymentMethodUpdateParams,
                    it as RequestOutcome,
                )
            }
            21 -> {
                return StripeApiRepository.L(
                    first as StripeApiRepository,
                    second as SourceParams,
                    it as RequestOutcome,
                )
            }
            // In this case the confirm params come first and the repository second, unlike the
            // neighboring repository cases.
            22 -> {
                return StripeApiRepository.i(
                    first as ConfirmPaymentIntentParams,
                    second as StripeApiRepository,
                    it as RequestOutcome,
                )
            }
            23 -> {
                return StripeApiRepository.I(
                    first as StripeApiRepository,
                    second as ConfirmSetupIntentParams,
                    it as RequestOutcome,
                )
            }
            24 -> {
                return StripeApiRepository.z(
                    first as StripeApiRepository,
                    second as TokenParams,
                    it as RequestOutcome,
                )
            }
            // The analytics event comes first and the repository second here as well.
            25 -> {
                return StripeApiRepository.N(
                    first as PaymentAnalyticsEvent,
                    second as StripeApiRepository,
                    it as RequestOutcome,
                )
            }
            // The captured callback may be null, and the nullable cast accepts that.
            26 -> {
                return ConfirmationMediator.b(
                    first as ConfirmationMediator,
                    second as ((Any?) -> Unit)?,
                    it as Parcelable,
                )
            }
            27 -> {
                return CvcRecollectionConfirmationDefinition.a(
                    first as CvcRecollectionLauncher,
                    second as ConfirmationDefinition.Parameters,
                    it as CvcRecollectionData,
                )
            }
            // This case and the final branch both receive the helper and a String argument. Their
            // second values are nullable: payment method metadata here, a form helper in the final
            // branch.
            28 -> {
                return DefaultEmbeddedContentHelper.i(
                    first as DefaultEmbeddedContentHelper,
                    second as PaymentMethodMetadata?,
                    it as String,
                )
            }
            else -> {
                // Every index not matched above lands here, so an index out of range still runs
                // this forward rather than failing on the when.
                return DefaultEmbeddedContentHelper.b(
                    first as DefaultEmbeddedContentHelper,
                    second as FormHelper?,
                    it as String,
                )
            }
        }
    }
}
