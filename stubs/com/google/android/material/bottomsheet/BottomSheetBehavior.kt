// Stand-in for Material Components' BottomSheetBehavior type.
package com.google.android.material.bottomsheet

class BottomSheetBehavior<V>
