// Stand-in for Compose UI's haptic feedback: the type the automation editor passes on.
package androidx.compose.ui.hapticfeedback

interface HapticFeedback
