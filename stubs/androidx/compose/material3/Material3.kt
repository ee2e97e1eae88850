// Stand-in for Material 3: each widget records what it shows and its handlers as a node.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.invokeInScope
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color

/**
 * Color, weight, style, line limit and overflow are all dropped here; Compose's Text draws with
 * them.
 */
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Any? = null,
    fontWeight: FontWeight? = null,
    style: TextStyle? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    layoutNode("Text", modifier, { this.text = text })
}

/**
 * tint is dropped, and a missing description falls back to the vector's name, while Compose's Icon
 * then sets no description at all.
 */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = 0L) {
    layoutNode("Icon", modifier, { label = contentDescription ?: imageVector.name })
}

private fun clickableNode(kind: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: Any?) {
    layoutNode(kind, modifier, {
        this.onClick = onClick
        this.enabled = enabled
    }) { invokeInScope(content) }
}

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: Any) =
    clickableNode("TextButton", onClick, modifier, enabled, content)

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: Any) =
    clickableNode("IconButton", onClick, modifier, enabled, content)

fun FloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: Any) =
    clickableNode("FloatingActionButton", onClick, modifier, true, content)

fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable Any.() -> Unit) =
    clickableNode("Card", onClick, modifier, enabled, content)

fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    layoutNode("Switch", modifier, {
        this.checked = checked
        this.onCheckedChange = onCheckedChange
        this.enabled = enabled
    })
}

fun CircularProgressIndicator(modifier: Modifier = Modifier) {
    layoutNode("CircularProgressIndicator", modifier)
}

/**
 * A collapsed menu leaves the tree at once, with no popup window and no closing animation as in
 * Compose.
 */
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: Any) {
    if (!expanded) return
    layoutNode("DropdownMenu", modifier, { onDismiss = onDismissRequest }) { invokeInScope(content) }
}

fun DropdownMenuItem(
    text: Any,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Any? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues? = null,
    trailingIcon: Any? = null,
) {
    layoutNode("DropdownMenuItem", modifier, {
        this.onClick = onClick
        this.enabled = enabled
    }) {
        invokeInScope(leadingIcon)
        invokeInScope(text)
        invokeInScope(trailingIcon)
    }
}

fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: Any,
    modifier: Modifier = Modifier,
    dismissButton: Any? = null,
    icon: Any? = null,
    title: Any? = null,
    text: Any? = null,
) {
    layoutNode("AlertDialog", modifier, { onDismiss = onDismissRequest }) {
        invokeInScope(icon)
        invokeInScope(title)
        invokeInScope(text)
        invokeInScope(dismissButton)
        invokeInScope(confirmButton)
    }
}

fun TopAppBar(title: Any, modifier: Modifier = Modifier, navigationIcon: Any? = null, actions: Any? = null, colors: TopAppBarColors? = null) {
    layoutNode("TopAppBar", modifier) {
        invokeInScope(navigationIcon)
        invokeInScope(title)
        invokeInScope(actions)
    }
}

/** Slots take source lambdas or compiled blocks alike. */
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: Any? = null,
    snackbarHost: Any? = null,
    floatingActionButton: Any? = null,
    content: Any,
) {
    layoutNode("Scaffold", modifier) {
        invokeInScope(topBar)
        // The content always gets zero padding here, whereas Compose's Scaffold passes the space
        // that its bars take.
        androidx.compose.runtime.internal.invokeComposable(content, PaddingValuesImpl(0f, 0f, 0f, 0f))
        invokeInScope(floatingActionButton)
        invokeInScope(snackbarHost)
    }
}

class SnackbarHostState {
    var currentMessage by androidx.compose.runtime.mutableStateOf<String?>(null)
        private set

    /**
     * This returns nothing, unlike Compose's SnackbarResult, and keeps no queue: a second call
     * replaces the shown message at once, and whichever call ends first clears it, where Compose
     * shows messages one after another.
     */
    suspend fun showSnackbar(message: String) {
        currentMessage = message
        try {
            kotlinx.coroutines.delay(4000)
        } finally {
            currentMessage = null
        }
    }
}

fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    val message = hostState.currentMessage ?: return
    layoutNode("Snackbar", modifier) { Text(message) }
}

/**
 * onSurfaceVariant and error are raw Long values here, while every color in Material 3's
 * ColorScheme is a Color; most of its color roles are absent.
 */
class ColorScheme(
    val onSurfaceVariant: Long,
    val error: Long,
    val primary: Color = Color(0xFF6750A4),
    val tertiary: Color = Color(0xFF7D5260),
    val surface: Color = Color(0xFFFEF7FF),
    val secondary: Color = Color(0xFF625B71),
)

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class ExperimentalMaterial3Api

class TopAppBarColors(val containerColor: Color?)

object TopAppBarDefaults {
    fun topAppBarColors(containerColor: Color? = null) = TopAppBarColors(containerColor)
}

/** [progress] null: the indeterminate form. */
fun LinearProgressIndicator(progress: (() -> Float)? = null, modifier: Modifier = Modifier, color: Any? = null) {
    layoutNode("LinearProgressIndicator", modifier, { value = progress?.let { "${(it() * 100).toInt()}%" } })
}

/**
 * Every style defaults to an empty TextStyle, not to Material's type scale of sizes and weights.
 */
class Typography(
    val bodyLarge: TextStyle = TextStyle(),
    val titleMedium: TextStyle = TextStyle(),
    val bodySmall: TextStyle = TextStyle(),
    val labelSmall: TextStyle = TextStyle(),
    val bodyMedium: TextStyle = TextStyle(),
)

fun lightColorScheme() = ColorScheme(onSurfaceVariant = 0xFF49454F, error = 0xFFB3261E)

object MaterialTheme {
    class Values(val colorScheme: ColorScheme, val typography: Typography)

    val colorScheme: ColorScheme get() = currentComposer.consume(MaterialThemeKt._localMaterialTheme).colorScheme
    val typography: Typography get() = currentComposer.consume(MaterialThemeKt._localMaterialTheme).typography
}

/**
 * Only a color scheme can be given, and typography is always the default here, whereas Compose's
 * MaterialTheme also takes typography and shapes.
 */
fun MaterialTheme(colorScheme: ColorScheme = lightColorScheme(), content: @Composable () -> Unit) {
    CompositionLocalProvider(MaterialThemeKt._localMaterialTheme provides MaterialTheme.Values(colorScheme, Typography()), content = content)
}

object MaterialThemeKt {
    @JvmField
    val _localMaterialTheme = androidx.compose.runtime.staticCompositionLocalOf { MaterialTheme.Values(lightColorScheme(), Typography()) }
}

class ButtonColors
class CardColors
class IconButtonColors

/** A bit of [mask] set means that parameter takes its default. */
internal fun defaulted(mask: Int, index: Int) = mask and (1 shl index) != 0

/** The hosts through which compiled code calls the widgets above. */
object TextKt {
    @JvmStatic
    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(text, modifier ?: Modifier, color, null, style)
}

object IconKt {
    @JvmStatic
    fun Icon_ww6aTOc_2(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
}

object ProgressIndicatorKt {
    @JvmStatic
    fun CircularProgressIndicator_4lLiAd8(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) = CircularProgressIndicator(modifier ?: Modifier)
}

object AppBarKt {
    @JvmStatic
    fun TopAppBar_gNPyAyM(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: Any?, colors: Any?, scrollBehavior: Any?, composer: Composer, changed: Int, default: Int,
    ) = TopAppBar(title, modifier ?: Modifier, navigationIcon, actions)
}

object CardKt {
    @JvmStatic
    fun TextButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = clickableNode("TextButton", onClick, modifier ?: Modifier, defaulted(default, 2) || enabled, content)

    @JvmStatic
    fun IconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = clickableNode("IconButton", onClick, modifier ?: Modifier, defaulted(default, 2) || enabled, content)

    @JvmStatic
    fun Button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = clickableNode("Button", onClick, modifier ?: Modifier, defaulted(default, 2) || enabled, content)

    @JvmStatic
    fun DropdownMenuItem(
        text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: PaddingValues?, composer: Composer, changed: Int, default: Int,
    ) = DropdownMenuItem(text, onClick, modifier ?: Modifier, leadingIcon, defaulted(default, 5) || enabled, contentPadding, trailingIcon)

    @JvmStatic
    fun FloatingActionButton_X_z6DiA(
        onClick: () -> Unit, modifier: Modifier?, shape: Any?, containerColor: Long, contentColor: Long,
        elevation: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = clickableNode("FloatingActionButton", onClick, modifier ?: Modifier, true, content)

    @JvmStatic
    fun Switch(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: Any?, composer: Composer, changed: Int,
    ) = Switch(checked, onCheckedChange, modifier ?: Modifier, enabled)

    @JvmStatic
    fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int) =
        SnackbarHost(hostState, modifier ?: Modifier)

    /** A bit of [default] set means that parameter takes its default; enabled is bit 3. */
    @JvmStatic
    fun OutlinedTextField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        OutlinedTextField(
            value, onValueChange as (String) -> Unit, modifier ?: Modifier, defaulted(default, 3) || enabled, readOnly,
            label, trailingIcon, null, isError, singleLine,
        )
    }

    @JvmStatic
    fun ExposedDropdownMenu_kbRbctU(
        scope: `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`, expanded: Boolean, onDismissRequest: Function0<*>,
        modifier: Modifier?, scrollState: Any?, matchTextFieldWidth: Boolean, shape: Any?, containerColor: Long,
        tonalElevation: Float, content: Any, composer: Composer, changed: Int,
    ) = DropdownMenu(expanded, { onDismissRequest() }, modifier ?: Modifier, content)
}
