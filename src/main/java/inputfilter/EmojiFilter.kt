/*
 * Filters typed or pasted text, dropping every code point of the OTHER_SYMBOL category before it
 * reaches the field.
 */
package inputfilter

import android.text.InputFilter
import android.text.Spanned

/** Keeps emoji (symbol characters) out of a text field. */
class EmojiFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = source.subSequence(start, end).toString()
        val kept = buildString {
            text.codePoints().forEach { if (Character.getType(it) != Character.OTHER_SYMBOL.toInt()) appendCodePoint(it) }
        }
        // Returning null keeps the input as typed, and equal lengths mean nothing was dropped; for
        // "ab😀" (4 chars, the emoji being a surrogate pair) kept is "ab", 2 ≠ 4, so "ab" replaces
        // it.
        return if (kept.length == text.length) null else kept
    }
}
