/*
 * An empty marker handed to job 10 as its argument; nothing inspects it.
 */
package viewmodel

class ComponentProvider
