/*
 * Lists four chart-list kinds. Each one pairs a label resource and an icon resource with a light
 * tint and a dark tint. The two HARD entries share one label and the two NOMAGE entries share
 * another, so only the icon tells the 12 entry apart from the 11 entry.
 */
package org.zalrofen.tse

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import org.zalrofen.tse.ui.theme.hardDark
import org.zalrofen.tse.ui.theme.hardLight
import org.zalrofen.tse.ui.theme.nomageDark
import org.zalrofen.tse.ui.theme.nomageLight

enum class ChartListType(
    val nameId: Int,
    val iconId: Int,
    private val lightTint: Long,
    private val darkTint: Long
) {
    HARD_12(R.string.clear_type_hard, R.drawable.ic_12_hard, hardLight, hardDark),
    NOMAGE_12(R.string.clear_type_normal, R.drawable.ic_12_normal, nomageLight, nomageDark),
    HARD_11(R.string.clear_type_hard, R.drawable.ic_11_hard, hardLight, hardDark),
    NOMAGE_11(R.string.clear_type_normal, R.drawable.ic_11_normal, nomageLight, nomageDark);

    val tint: Long
        /**
         * The tint is read from the system theme inside composition, so it can only be used from
         * composable code.
         */
        @Composable get() = if (isSystemInDarkTheme()) darkTint else lightTint

    /**
     * True for both HARD entries, whatever their number.
     */
    fun isHard(): Boolean = this == HARD_12 || this == HARD_11
}
