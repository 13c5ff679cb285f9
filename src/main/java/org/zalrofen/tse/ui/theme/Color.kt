/*
 * Declares fixed theme colours: Compose Color values in tonal steps for each hue, a success colour
 * pair for light and dark themes, and Long ARGB pairs for the hard and nomage lists.
 */
package org.zalrofen.tse.ui.theme

import androidx.compose.ui.graphics.Color

// Tonal steps: 10 is the darkest, 95 the lightest.
val Gray10 = Color(0xFF1C1B1F)
val Gray40 = Color(0xFF5F5E62)
val Gray70 = Color(0xFFACAAAF)
val Gray90 = Color(0xFFE6E1E5)

val Red10 = Color(0xFF410002)
val Red50 = Color(0xFFDE3730)
val Red90 = Color(0xFFFFDAD6)

val Purple10 = Color(0xFF2A0053)
val Purple50 = Color(0xFF8E4EDB)
val Purple90 = Color(0xFFF0DBFF)

val Green10 = Color(0xFF002106)
val Green50 = Color(0xFF2E9E45)
val Green90 = Color(0xFFB7F3B9)

val Blue10 = Color(0xFF001A41)
val Blue50 = Color(0xFF2F6FDB)
val Blue90 = Color(0xFFD8E2FF)

val Yellow10 = Color(0xFF241A00)
val Yellow50 = Color(0xFFC79A00)
val Yellow70 = Color(0xFFE8B900)
val Yellow95 = Color(0xFFFFF0C7)

val successLight = Color(0xFF2E7D32)
val successDark = Color(0xFF81C784)

// ARGB values: ChartListType takes them as Long.
const val hardLight = 0xFFC62828
/**
 * Each pair holds a light-theme value and a dark-theme value. Long lets them be const, which a
 * Color value class cannot be.
 */
const val hardDark = 0xFFEF9A9A
const val nomageLight = 0xFF1565C0
const val nomageDark = 0xFF90CAF9
