// Stand-in for Compose foundation's keyboard action scope, which a field's IME action gets.
package androidx.compose.foundation.text

class KeyboardActionRunner
