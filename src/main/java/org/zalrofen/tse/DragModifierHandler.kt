/*
 * Lets one lane be dragged sideways to reorder the lanes. Horizontal drag distance builds up in
 * dragDxPx. On each move, trySwap is called with the current order and that offset; when it
 * reports a swap, the swapped distance is taken off the offset and onReorder receives the new
 * order. Start, end and cancel each reset the offset to zero, and end and cancel both call
 * onDragRelease.
 */
package org.zalrofen.tse

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density

class DragModifierHandler(
    private val onDragStart: (laneId: Int) -> Unit,
    private val lane: Int,
    private val dragDxPx: MutableFloatState,
    private val onDragRelease: () -> Unit,
    private val currentOrder: () -> List<Int>,
    private val density: Density,
    private val widthDp: Float,
    private val onReorder: (List<Int>) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // dragAmount.x is in pixels, so dragDxPx holds raw pixel distance, while density and
        // widthDp are passed along for trySwap to use.
        detectDragGestures(
            onDragStart = {
                dragDxPx.floatValue = 0f
                onDragStart(lane)
            },
            onDragEnd = {
                dragDxPx.floatValue = 0f
                onDragRelease()
            },
            onDragCancel = {
                dragDxPx.floatValue = 0f
                onDragRelease()
            },
            onDrag = { _, dragAmount ->
                dragDxPx.floatValue += dragAmount.x

                trySwap(
                    draggedLane = lane,
                    order = currentOrder(),
                    density = this@DragModifierHandler.density,
                    dragDxPx = dragDxPx.floatValue,
                    widthDp = widthDp
                ) { newOrder, swappedByPx ->
                    dragDxPx.floatValue -= swappedByPx
                    onReorder(newOrder)
                }
            }
        )
    }
}
