// Stand-in for androidx.collection's Lock, which R8 made with a kind.
package androidx.collection.internal

class Lock(val kind: Int)
