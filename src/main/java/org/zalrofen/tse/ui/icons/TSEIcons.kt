package org.zalrofen.tse.ui.icons

/**
 * Receiver of the app's own vector icons (Material123, MaterialCasino, MaterialFlip, RRandom).
 */
object TSEIcons
