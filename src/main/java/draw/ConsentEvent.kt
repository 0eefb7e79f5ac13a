/*
 * An empty marker with identity equality, which job 9 passes on last.
 */
package draw

class ConsentEvent
