/*
 * Holds the entropy dialog's composable lambdas as static constants, each built once when the
 * class initializes and then shared by every use. Each constant wraps a tagged lambda object in a
 * ComposableLambdaImpl with a fixed key and tracking off. The first three use tags 27 to 29 of the
 * EULA screen's first lambda class, and the rest use tags 1 to 4 of EntropyDialogKt's lambda
 * class.
 */
package org.talrelix.ui.screens.generatepubkey;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.eula.ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0;

/** Compose-lambda store for the entropy dialog. */
public final class ComposableSingletons$EntropyDialogKt {
    /**
     * INSTANCE is created before the static block runs, but its implicit constructor touches no
     * lambda field, so it never reads one unset.
     */
    public static final ComposableSingletons$EntropyDialogKt INSTANCE = new ComposableSingletons$EntropyDialogKt();

    public static final ComposableLambdaImpl lambda$246876847;

    /**
     * Field names mirror their keys, with an underscore in place of the minus sign, so
     * _lambda$_1370563603 holds key -1370563603.
     */
    public static final ComposableLambdaImpl _lambda$_1370563603;

    public static final ComposableLambdaImpl lambda$1306963243;

    public static final ComposableLambdaImpl _lambda$_53276707;

    public static final ComposableLambdaImpl lambda$1875655519;

    public static final ComposableLambdaImpl _lambda$_490379551;

    public static final ComposableLambdaImpl _lambda$_1673397086;

    static {
        // Each field is final and assigned exactly once in this block, so dropping or repeating an
        // assignment fails compilation. The false flag turns off the runtime's tracking of this
        // block.
        lambda$246876847 = new ComposableLambdaImpl(
                246876847,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 27));

        _lambda$_1370563603 = new ComposableLambdaImpl(
                -1370563603,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 28));

        lambda$1306963243 = new ComposableLambdaImpl(
                1306963243,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 29));

        // From here the bodies come from EntropyDialogKt's lambda class, which the generate-pubkey
        // and help stores also use, with tags 5 to 16; the shown code uses each tag of it once.
        _lambda$_53276707 = new ComposableLambdaImpl(
                -53276707,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 1));

        lambda$1875655519 = new ComposableLambdaImpl(
                1875655519,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 2));

        _lambda$_490379551 = new ComposableLambdaImpl(
                -490379551,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 3));

        _lambda$_1673397086 = new ComposableLambdaImpl(
                -1673397086,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 4));
    }
}
