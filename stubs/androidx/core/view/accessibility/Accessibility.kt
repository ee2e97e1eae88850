// Stand-in for androidx.core's accessibility node info and node providers.
package androidx.core.view.accessibility

class AccessibilityNodeInfoCompat

class AccessibilityNodeProviderCompat {
    open class AccessibilityNodeProviderApi19(val compat: Any)

    class AccessibilityNodeProviderApi26(compat: Any) : AccessibilityNodeProviderApi19(compat)
}
