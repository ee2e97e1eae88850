// Stand-in for Material Components' SideSheetBehavior type.
package com.google.android.material.sidesheet

class SideSheetBehavior<V>
