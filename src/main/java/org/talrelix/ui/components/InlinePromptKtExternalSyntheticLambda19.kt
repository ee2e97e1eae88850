package org.talrelix.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import org.talrelix.ui.screens.pubkeylist.PubkeyListScreenKt

/* synthetic */ class InlinePromptKtExternalSyntheticLambda19 : Function2<Any?, Any?, Any?> {
    /**
     * kind 0 renders InlinePromptKt.StringPromptContent and kind 1 renders
     * PubkeyListScreenKt.NicknameConfirmationDialog. Both get the same captured texts, flag and
     * callbacks.
     */
    val kind: Byte
    val firstText: String?
    val secondText: String?
    val flag: Boolean
    val valueCallback: Function1<Any?, Any?>
    val action: Function0<Any?>

    constructor(
        s: String?,
        s1: String?,
        z: Boolean,
        function: Function1<Any?, Any?>,
        function1: Function0<Any?>,
        i: Int
    ) {
        kind = 0
        firstText = s
        secondText = s1
        flag = z
        valueCallback = function
        action = function1
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val composer = o as Composer
                o1 as Int
                // o1 is only type-checked. The flags passed on are recomputed from 1 and do not
                // come from the caller.
                InlinePromptKt.StringPromptContent(Updater.updateChangedFlags(1), composer, firstText, secondText,
                    action, valueCallback, flag)
                return Unit
            }
            else -> {
                val composer = o as Composer
                o1 as Int
                PubkeyListScreenKt.NicknameConfirmationDialog(Updater.updateChangedFlags(1), composer, firstText,
                    secondText, action, valueCallback, flag)
                return Unit
            }
        }
    }

    /**
     * This constructor takes the flag before the second text, the reverse of the first
     * constructor's order, and fixes kind to 1.
     */
    constructor(
        s: String?,
        z: Boolean,
        s1: String?,
        function: Function0<Any?>,
        function1: Function1<Any?, Any?>,
        i: Int
    ) {
        kind = 1
        firstText = s
        flag = z
        secondText = s1
        action = function
        valueCallback = function1
    }
}
