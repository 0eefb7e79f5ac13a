package core

object UnitObject {
    @JvmField val instance: Unit = Unit
}

class ValuePair(val first: Any?, val second: Any?)

/** The outcome of a request, as the repository's analytics record it. */
class RequestOutcome
