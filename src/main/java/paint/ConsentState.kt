/*
 * An empty state marker compared by identity; job 9 hands it on second.
 */
package paint

class ConsentState
