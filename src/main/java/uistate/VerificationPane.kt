/*
 * An empty marker compared by identity, which job 8 passes on first.
 */
package uistate

class VerificationPane
