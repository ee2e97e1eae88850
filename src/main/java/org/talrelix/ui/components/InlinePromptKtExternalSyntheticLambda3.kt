/*
 * Turns a one-argument callback into a no-argument action that always sends one fixed value for
 * its kind. Kinds 0 to 3 answer a prompt with a BooleanResponse, true for kinds 0 and 2 and false
 * for kinds 1 and 3. The other kinds send a key, either a TerminalKeys constant or a plain Int.
 * Any kind without its own branch, including values above 22 or below 0, sends TerminalKeys.TAB.
 */
package org.talrelix.ui.components

import org.talrelix.service.PromptResponse
import org.talrelix.terminal.TerminalKeys

/* synthetic */ class InlinePromptKtExternalSyntheticLambda3(
    callback: Function1<Any?, Any?>,
    kind: Byte
) : Function0<Any?> {
    /**
     * The Byte is widened with toInt for the when. Kinds 0 to 22 each have their own branch.
     */
    val kind: Byte = kind
    val callback: Function1<Any?, Any?> = callback

    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                // A new BooleanResponse is created on every call.
                callback.invoke(PromptResponse.BooleanResponse(true))
                return Unit
            }
            1 -> {
                callback.invoke(PromptResponse.BooleanResponse(false))
                return Unit
            }
            2 -> {
                callback.invoke(PromptResponse.BooleanResponse(true))
                return Unit
            }
            3 -> {
                callback.invoke(PromptResponse.BooleanResponse(false))
                return Unit
            }
            4 -> {
                // The key kinds are not grouped by direction: UP is kind 4, while DOWN, LEFT and
                // RIGHT are kinds 15 to 17.
                callback.invoke(TerminalKeys.UP)
                return Unit
            }
            5 -> {
                callback.invoke(TerminalKeys.F1)
                return Unit
            }
            6 -> {
                // Kinds 6 to 14 send the Int values 260 to 268 in order. For example, kind 9 sends
                // 263.
                callback.invoke(260)
                return Unit
            }
            7 -> {
                callback.invoke(261)
                return Unit
            }
            8 -> {
                callback.invoke(262)
                return Unit
            }
            9 -> {
                callback.invoke(263)
                return Unit
            }
            10 -> {
                callback.invoke(264)
                return Unit
            }
            11 -> {
                callback.invoke(265)
                return Unit
            }
            12 -> {
                callback.invoke(266)
                return Unit
            }
            13 -> {
                callback.invoke(267)
                return Unit
            }
            14 -> {
                callback.invoke(268)
                return Unit
            }
            15 -> {
                callback.invoke(TerminalKeys.DOWN)
                return Unit
            }
            16 -> {
                callback.invoke(TerminalKeys.LEFT)
                return Unit
            }
            17 -> {
                callback.invoke(TerminalKeys.RIGHT)
                return Unit
            }
            18 -> {
                callback.invoke(TerminalKeys.HOME)
                return Unit
            }
            19 -> {
                callback.invoke(TerminalKeys.END)
                return Unit
            }
            20 -> {
                callback.invoke(TerminalKeys.PAGE_UP)
                return Unit
            }
            21 -> {
                callback.invoke(TerminalKeys.PAGE_DOWN)
                return Unit
            }
            22 -> {
                callback.invoke(TerminalKeys.ESC)
                return Unit
            }
            else -> {
                // Adding a branch for 23 or above would take that kind away from TAB.
                callback.invoke(TerminalKeys.TAB)
                return Unit
            }
        }
    }
}
