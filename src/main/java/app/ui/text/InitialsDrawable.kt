/*
 * Draws a circle of the given background color with text centered in it, and reports size as both
 * intrinsic width and height. The text paint is built once, and alpha and color filter changes
 * reach only the text, not the circle.
 */
package app.ui.text

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Draws a filled circle with centered text, sized to a fixed dimension.
 */
class InitialsDrawable(
    @JvmField val text: String,
    @JvmField val backgroundColor: Int,
    textColor: Int,
    textFont: Typeface,
    @JvmField val size: Int,
    divisor: Float
) : Drawable() {
    @JvmField
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        // With size 96 and divisor 3, the text size is 32 pixels.
        textSize = size / divisor
        textAlign = Paint.Align.CENTER
        typeface = textFont
    }

    override fun draw(canvas: Canvas) {
        // The circle is placed by size from the canvas origin, while the text is centered on the
        // bounds.
        val radius = size / 2f
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
        canvas.drawCircle(radius, radius, radius, backgroundPaint)

        // Vertically center the text around the middle of the bounds.
        val baseline = bounds.height() / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, bounds.width() / 2f, baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.OPAQUE

    override fun getIntrinsicHeight() = size

    override fun getIntrinsicWidth() = size
}
