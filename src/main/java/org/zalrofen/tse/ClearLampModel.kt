/*
 * Lists each clear-lamp state with its label and a ClearLampColors set for each of the light and
 * dark themes. ClearLamp chooses between the two sets and draws them, and forString maps a stored
 * label back to its entry. Declaration order is also the order the preview shows.
 */
package org.zalrofen.tse

import androidx.compose.ui.graphics.Brush
import org.zalrofen.tse.ui.theme.*

enum class ClearLampModel(
    val text: String,
    val lightColors: ClearLampColors,
    val darkColors: ClearLampColors,
) {
    // Every solid lamp uses one color for both border and text and a separate background color in
    // each theme. NO_PLAY and HARD share the same background colors but differ in border and text.
    // FULL_COMBO alone uses five-stop horizontal gradients, with the same border gradient in both
    // themes, and leaves textColor Unspecified.
    NO_PLAY(
        text = "NO PLAY",
        lightColors = ClearLampColors(
            borderColor = Gray70,
            backgroundColor = Gray90,
            textColor = Gray70
        ),
        darkColors = ClearLampColors(
            borderColor = Gray40,
            backgroundColor = Gray10,
            textColor = Gray40
        )
    ),
    FAILED(
        text = "FAILED",
        lightColors = ClearLampColors(
            borderColor = Red50,
            backgroundColor = Red90,
            textColor = Red50
        ),
        darkColors = ClearLampColors(
            borderColor = Red50,
            backgroundColor = Red10,
            textColor = Red50
        )
    ),
    ASSIST(
        text = "ASSIST CLEAR",
        lightColors = ClearLampColors(
            borderColor = Purple50,
            backgroundColor = Purple90,
            textColor = Purple50
        ),
        darkColors = ClearLampColors(
            borderColor = Purple50,
            backgroundColor = Purple10,
            textColor = Purple50
        )
    ),
    EASY(
        text = "EASY CLEAR",
        lightColors = ClearLampColors(
            borderColor = Green50,
            backgroundColor = Green90,
            textColor = Green50
        ),
        darkColors = ClearLampColors(
            borderColor = Green50,
            backgroundColor = Green10,
            textColor = Green50
        )
    ),
    NORMAL(
        text = "CLEAR",
        lightColors = ClearLampColors(
            borderColor = Blue50,
            backgroundColor = Blue90,
            textColor = Blue50
        ),
        darkColors = ClearLampColors(
            borderColor = Blue50,
            backgroundColor = Blue10,
            textColor = Blue50
        )
    ),
    HARD(
        text = "HARD CLEAR",
        lightColors = ClearLampColors(
            borderColor = Gray10,
            backgroundColor = Gray90,
            textColor = Gray10
        ),
        darkColors = ClearLampColors(
            borderColor = Gray70,
            backgroundColor = Gray10,
            textColor = Gray70
        )
    ),
    EX_HARD(
        text = "EX HARD CLEAR",
        lightColors = ClearLampColors(
            borderColor = Yellow70,
            backgroundColor = Yellow95,
            textColor = Yellow70
        ),
        darkColors = ClearLampColors(
            borderColor = Yellow70,
            backgroundColor = Yellow10,
            textColor = Yellow70
        )
    ),
    FULL_COMBO(
        text = "FULL COMBO",
        lightColors = ClearLampColors(
            borderBrush = Brush.horizontalGradient(listOf(Red50, Yellow50, Green50, Blue50, Purple50)),
            backgroundBrush = Brush.horizontalGradient(listOf(Red90, Yellow95, Green90, Blue90, Purple90))
        ),
        darkColors = ClearLampColors(
            borderBrush = Brush.horizontalGradient(listOf(Red50, Yellow50, Green50, Blue50, Purple50)),
            backgroundBrush = Brush.horizontalGradient(listOf(Red10, Yellow10, Green10, Blue10, Purple10))
        ),
    );

    companion object {
        /**
         * Matches the display text exactly and case-sensitively, not the enum name. For example,
         * "CLEAR" yields NORMAL, while "NORMAL" or "clear" finds no match, and first then throws
         * NoSuchElementException.
         */
        fun forString(text: String) = entries.first { it.text == text }
    }
}
