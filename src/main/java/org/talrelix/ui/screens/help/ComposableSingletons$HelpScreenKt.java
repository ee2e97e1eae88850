/*
 * Supplies the help screen's seventeen composable lambdas as static final constants, built once
 * when the class initializes. Each constant pairs a fixed group key with a tagged lambda object
 * from one of two classes: EntropyDialogKt's, with tags 12 to 16, or the EULA screen's second
 * class, with tags 9 to 20. The declaration order does not follow the tag order, so a field's tag
 * has to be read from its own assignment. Both lambda classes also serve other screens' stores.
 */
package org.talrelix.ui.screens.help;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.eula.ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2;
import org.talrelix.ui.screens.generatepubkey.EntropyDialogKt$$ExternalSyntheticLambda4;

/** Compose-lambda store for the help screen. */
public final class ComposableSingletons$HelpScreenKt {
    public static final ComposableSingletons$HelpScreenKt INSTANCE = new ComposableSingletons$HelpScreenKt();

    public static final ComposableLambdaImpl _lambda$_613064874;

    public static final ComposableLambdaImpl lambda$1530617846;

    public static final ComposableLambdaImpl lambda$1605142908;

    public static final ComposableLambdaImpl lambda$367910435;

    public static final ComposableLambdaImpl lambda$1016137892;

    public static final ComposableLambdaImpl lambda$1664365349;

    public static final ComposableLambdaImpl _lambda$_1982374490;

    public static final ComposableLambdaImpl _lambda$_1334147033;

    public static final ComposableLambdaImpl _lambda$_685919576;

    public static final ComposableLambdaImpl lambda$88513208;

    public static final ComposableLambdaImpl lambda$1161237919;

    public static final ComposableLambdaImpl _lambda$_156337562;

    public static final ComposableLambdaImpl _lambda$_1339355097;

    public static final ComposableLambdaImpl _lambda$_1455948661;

    public static final ComposableLambdaImpl _lambda$_1885606967;

    public static final ComposableLambdaImpl _lambda$_1760451228;

    public static final ComposableLambdaImpl _lambda$_253630347;

    static {
        // Tag 12 follows directly after the 5 to 11 taken by the generate-pubkey store. Key
        // -613064874 matches the field name, with underscores standing for the minus sign.
        _lambda$_613064874 = new ComposableLambdaImpl(
                -613064874,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 12));

        // Tag 16 is the highest EntropyDialogKt tag in the shown stores, yet it comes second here.
        // Tags 13 to 15 appear further down.
        lambda$1530617846 = new ComposableLambdaImpl(
                1530617846,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 16));

        // Tag 20 is the top of the EULA class's range here, yet it comes first. Tags 9 to 16 then
        // run in order through the next eight constants, and 17 to 19 are placed further down.
        lambda$1605142908 = new ComposableLambdaImpl(
                1605142908,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 20));

        lambda$367910435 = new ComposableLambdaImpl(
                367910435,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 9));

        lambda$1016137892 = new ComposableLambdaImpl(
                1016137892,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 10));

        lambda$1664365349 = new ComposableLambdaImpl(
                1664365349,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 11));

        _lambda$_1982374490 = new ComposableLambdaImpl(
                -1982374490,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 12));

        _lambda$_1334147033 = new ComposableLambdaImpl(
                -1334147033,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 13));

        _lambda$_685919576 = new ComposableLambdaImpl(
                -685919576,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 14));

        lambda$88513208 = new ComposableLambdaImpl(
                88513208,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 15));

        lambda$1161237919 = new ComposableLambdaImpl(
                1161237919,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 16));

        // The sequence switches back to EntropyDialogKt's class for tags 13 and 14, which fill the
        // gap between 12 and the earlier 16.
        _lambda$_156337562 = new ComposableLambdaImpl(
                -156337562,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 13));

        _lambda$_1339355097 = new ComposableLambdaImpl(
                -1339355097,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 14));

        // EULA class tags 17 and 18 resume the run that broke off after tag 16 at key 1161237919.
        _lambda$_1455948661 = new ComposableLambdaImpl(
                -1455948661,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 17));

        _lambda$_1885606967 = new ComposableLambdaImpl(
                -1885606967,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 18));

        // Tag 15 completes EntropyDialogKt's 12 to 16 in this store. Each of that class's tags
        // from 1 to 16 therefore appears exactly once across the three stores.
        _lambda$_1760451228 = new ComposableLambdaImpl(
                -1760451228,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 15));

        // This is the last assignment, so every static final field of the class is set once the
        // block ends. Tag 19 completes the EULA class's 9 to 20 in this store.
        _lambda$_253630347 = new ComposableLambdaImpl(
                -253630347,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 19));
    }
}
