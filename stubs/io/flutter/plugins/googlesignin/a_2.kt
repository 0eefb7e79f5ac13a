// Stand-in for the string helper of an outside plug-in that the edit-command log (job 4) calls.
package io.flutter.plugins.googlesignin

object a_2 {
    fun m(prefix: String): StringBuilder = StringBuilder(prefix)
}
