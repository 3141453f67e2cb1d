package ui.selection

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.handlePressInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input block of a toggleable element: presses are reported to [interactionSource]
 * and a tap invokes [onClick], both only while [enabled].
 */
fun toggleableGestures(
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    pressInteractions: MutableState<PressInteraction.Press?>,
    shouldDelayPress: State<() -> Boolean>,
    onClick: State<() -> Unit>,
): suspend PointerInputScope.() -> Unit = {
  detectTapAndPress(
      onPress = { offset ->
        if (enabled) {
          // Presses are forwarded only while enabled. enabled is captured when the block is built,
          // so a change takes effect only when a new block is installed.
          handlePressInteraction(offset, interactionSource, pressInteractions, shouldDelayPress)
        }
      },
      onTap = {
        if (enabled) {
          // Reading value at tap time runs the latest callback without restarting pointer input.
          onClick.value.invoke()
        }
      }
  )
}
