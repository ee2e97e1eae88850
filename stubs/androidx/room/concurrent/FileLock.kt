// Stand-in for androidx.room's FileLock, which R8 made with an EditText.
package androidx.room.concurrent

import android.widget.EditText

class FileLock(val editText: EditText)
