/*
 * Suspends until the given Animatable reaches target, using its default animation spec.
 */
package org.zalrofen.tse

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateToTarget(
    fingerAlphaAnim: Animatable<Float, AnimationVector1D>,
    target: Float
) {
    fingerAlphaAnim.animateTo(target)
}
