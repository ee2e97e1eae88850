// Stand-in for Compose foundation's lazy lists: every item is composed, in a group of its key.
package androidx.compose.foundation.lazy

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Edit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

interface LazyItemScope

/** The scope that each item's content gets. */
open class LazyItemScopeImpl : LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)

    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(Int) -> Unit)
}

fun <T> LazyListScope.items(items: List<T>, key: ((T) -> Any)? = null, itemContent: @Composable LazyItemScope.(T) -> Unit) =
    items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }) { itemContent(items[it]) }

class LazyListState

/** The scope that a LazyColumn's content fills. */
class LazyListIntervalContent : LazyItemScopeImpl(), LazyListScope {
    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) {
        val composer = currentComposer
        composer.startGroup(key ?: "item")
        try {
            content()
        } finally {
            composer.endGroup()
        }
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) item(key?.invoke(i) ?: i) { itemContent(i) }
    }
}

/**
 * state, contentPadding and verticalArrangement are dropped here, while Compose's LazyColumn uses
 * them to scroll, pad and space its items.
 */
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    content: LazyListScope.() -> Unit,
) {
    layoutNode("LazyColumn", modifier) { LazyListIntervalContent().content() }
}

/** The host through which compiled code calls LazyColumn and reads some icons. */
object MathKt {
    @JvmStatic
    fun getAdd() = Icons.Filled.Add

    @JvmStatic
    fun getArrowBack() = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun getEdit() = Icons.Filled.Edit

    @JvmStatic
    fun getContentPaste() = Icons.Filled.ContentPaste

    @JvmStatic
    fun getFileDownload() = Icons.Filled.FileDownload

    /**
     * reverseLayout, horizontalAlignment and userScrollEnabled are dropped too, so a reversed list
     * keeps its source order here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LazyColumn(
        changed: Int,
        default: Int,
        state: LazyListState?,
        reverseLayout: Any?,
        verticalArrangement: Arrangement.Vertical?,
        contentPadding: PaddingValues?,
        flingBehavior: Any?,
        composer: Composer,
        horizontalAlignment: Any?,
        modifier: Modifier,
        content: Function1<*, *>,
        userScrollEnabled: Boolean,
    ) = LazyColumn(modifier, state, contentPadding, verticalArrangement, content as LazyListScope.() -> Unit)
}
