/*
 * An empty marker with identity equality, which job 9 passes on first.
 */
package layout

class LogoHeaderState
