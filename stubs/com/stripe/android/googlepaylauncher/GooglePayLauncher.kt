// Stand-in for the payment SDK, which is not rebuilt: only the members IndexedFunction1 calls.
package com.stripe.android.googlepaylauncher

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

enum class GooglePayEnvironment { Production, Test }

/** The repository a launcher would ask whether Google Pay is ready; this one asks nothing. */
class GooglePayRepository(val context: Context, val config: Any, val environment: GooglePayEnvironment)

class GooglePayLauncher {
    class Config

    companion object {
        fun b(activity: ComponentActivity, config: Config, environment: GooglePayEnvironment) = GooglePayRepository(activity, config, environment)

        fun c(fragment: Fragment, config: Config, environment: GooglePayEnvironment) =
            GooglePayRepository(fragment.requireContext(), config, environment)
    }
}

class GooglePayPaymentMethodLauncher {
    class Config

    companion object {
        fun a(context: Context, config: Config, environment: GooglePayEnvironment) = GooglePayRepository(context, config, environment)
    }
}

fun a(context: Context, config: GooglePayLauncher.Config, environment: GooglePayEnvironment) = GooglePayRepository(context, config, environment)
