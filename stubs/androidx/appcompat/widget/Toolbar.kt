// Stand-in for an R8-merged appcompat lambda class, made with a kind and its target.
package androidx.appcompat.widget

class `Toolbar$2`(val kind: Int, val target: Any)
