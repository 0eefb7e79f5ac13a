/*
 * An empty marker compared by identity, which job 7 passes on last.
 */
package ui

class PrepaneSession
