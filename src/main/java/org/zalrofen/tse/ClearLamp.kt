/*
 * Draws a clear lamp as a small rounded badge. The composable picks a ClearLampModel's light or
 * dark color set and takes from it the background brush, border brush and text color, then renders
 * the model's text. The preview stacks every model in a column.
 */
package org.zalrofen.tse

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.zalrofen.tse.ui.theme.TSETheme

@Composable
fun ClearLamp(
    model: ClearLampModel,
    modifier: Modifier = Modifier
) {
    // Reads the system dark-mode setting directly rather than anything TSETheme supplies.
    val isDarkTheme = isSystemInDarkTheme()
    val colors = if (isDarkTheme) {
        model.darkColors
    } else {
        model.lightColors
    }

    // Modifiers apply in order: the fill is drawn first, then the 1dp outline, and padding comes
    // last, so the 8dp by 2dp gap sits inside both.
    Text(
        text = model.text,
        modifier = modifier
            .background(
                brush = colors.backgroundBrush,
                shape = RoundedCornerShape(4.dp)
            )
            .border(
                width = 1.dp,
                brush = colors.borderBrush,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = colors.textColor,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
fun ClearLampPreview() {
    TSETheme {
        LazyColumn(horizontalAlignment = Alignment.Start) {
            // Uses declaration order, from NO_PLAY to FULL_COMBO.
            items(ClearLampModel.entries) {
                ClearLamp(it)
            }
        }
    }
}
