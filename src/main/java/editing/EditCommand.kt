/*
 * Models edit commands as plain value holders with no behaviour of their own; job 4 turns each
 * into a log line from its kind and fields.
 */
package editing

/** A command that edits a text buffer; callers may write their own. */
interface EditCommand

/**
 * Job 4 reports only the text's length, so "hello" logs as text.length=5.
 */
class AnnotatedString(val text: String)

data class CommitTextCommand(val annotatedString: AnnotatedString, val newCursorPosition: Int) : EditCommand

data class SetComposingTextCommand(val annotatedString: AnnotatedString, val newCursorPosition: Int) : EditCommand

data class SetComposingRegionCommand(val start: Int, val end: Int) : EditCommand

data class DeleteSurroundingTextCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

data class DeleteSurroundingTextInCodePointsCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

data class SetSelectionCommand(val start: Int, val end: Int) : EditCommand

class FinishComposingTextCommand : EditCommand

class DeleteAllCommand : EditCommand
