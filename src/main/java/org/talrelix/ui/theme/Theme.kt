package org.talrelix.ui.theme

import androidx.compose.material3.lightColorScheme

/** The colours of what the console shows over the terminal (prompts, the disconnected overlay), as ARGB. */
class TerminalColors(val overlayBackground: Long, val overlayText: Long, val overlayTextSecondary: Long)

val terminalColors = TerminalColors(0xE0202020, 0xFFFFFFFF, 0xB3FFFFFF)

val lightScheme = lightColorScheme()
