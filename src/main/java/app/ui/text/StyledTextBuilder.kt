package app.ui.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

/**
 * A [SpannableStringBuilder] that applies the given spans over its initial text.
 */
class StyledTextBuilder(
    source: CharSequence,
    vararg spans: Any
) : SpannableStringBuilder(source) {

    /**
     * Declared above init so it is assigned before the spans are applied; below init it would
     * still be 0 there.
     */
    @JvmField
    val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

    /** The flags of the spans, under the name the binding classes read. */
    @JvmField
    val spanFlags = flags

    constructor(spans: Array<Any>) : this("", *spans)

    init {
        spans.forEach {
            // Spans cover only the initial text, and exclusive flags keep later appended text
            // outside them.
            setSpan(it, 0, super.length, flags)
        }
    }

    /**
     * Appends the given text to the end of this styled [CharSequence].
     */
    fun appendText(text: String) {
        super.append(text)
    }

    /**
     * Appends the given text to the end of this styled [CharSequence], with additional styles
     * applied as a Spannable over it.
     */
    fun appendSpannedText(text: String, span: AbsoluteSizeSpan) {
        super.append(text)
        // The span covers just the appended part, e.g. length 10 after appending "abc" gives 7 to
        // 10.
        setSpan(span, super.length - text.length, super.length, flags)
    }

    /** appendText, under the name the binding classes call. */
    fun add(text: String) = appendText(text)

    /** appendSpannedText, under the name the binding classes call. */
    fun appendStyled(text: String, span: AbsoluteSizeSpan) = appendSpannedText(text, span)

    override fun append(text: CharSequence): SpannableStringBuilder {
        super.append(text)
        return this
    }
}
