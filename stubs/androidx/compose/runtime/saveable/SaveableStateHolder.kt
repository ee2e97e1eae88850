// Stand-in for Compose's SaveableStateHolder type.
package androidx.compose.runtime.saveable

interface SaveableStateHolder
