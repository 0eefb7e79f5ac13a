package core

/** The outcome of a request, as the repository's analytics record it. */
class RequestOutcome
