package org.talrelix

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import org.talrelix.service.TerminalManager
import org.talrelix.ui.navigation.NavGraph

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { NavGraph() } }
    }

    override fun onStart() {
        super.onStart()
        TerminalManager.get(this).onForeground()
    }

    override fun onStop() {
        TerminalManager.get(this).onBackground()
        super.onStop()
    }
}
