// Stand-in for androidx.profileinstaller's diagnostics callback and receiver.
package androidx.profileinstaller

class ProfileInstaller {
    interface DiagnosticsCallback {
        /**
         * The library's takes code and data.
         */
        fun onDiagnosticReceived()
        fun onResultReceived(code: Int, data: Any?)
    }
}

class ProfileInstallReceiver {
    @JvmField
    var resultCode = 0

    fun setResultCode(code: Int) {
        resultCode = code
    }
}
