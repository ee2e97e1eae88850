/*
 * Keeps the generate-pubkey screen's composable lambdas as static final constants built once at
 * class initialization. Seven of them wrap EntropyDialogKt's tagged lambda class and continue its
 * tags at 5 through 11, after the entropy dialog's 1 to 4. The last wraps the EULA screen's second
 * lambda class with tag 8. Field names and keys follow the same underscore-for-minus rule as the
 * entropy dialog's store.
 */
package org.talrelix.ui.screens.generatepubkey;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.eula.ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2;

/** Compose-lambda store for the generate-pubkey screen. */
public final class ComposableSingletons$GeneratePubkeyScreenKt {
    public static final ComposableSingletons$GeneratePubkeyScreenKt INSTANCE = new ComposableSingletons$GeneratePubkeyScreenKt();

    public static final ComposableLambdaImpl lambda$2022534426;

    public static final ComposableLambdaImpl _lambda$_2030516102;

    public static final ComposableLambdaImpl lambda$1738921581;

    public static final ComposableLambdaImpl _lambda$_1965049319;

    public static final ComposableLambdaImpl _lambda$_1283169692;

    public static final ComposableLambdaImpl lambda$1818520375;

    public static final ComposableLambdaImpl _lambda$_1175016243;

    public static final ComposableLambdaImpl lambda$1046805379;

    static {
        // Key 2022534426 matches the field name. The false flag means the runtime does not track
        // this block, and the block is not replaced after initialization.
        lambda$2022534426 = new ComposableLambdaImpl(
                2022534426,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 5));

        // Negative key -2030516102 is spelled _lambda$_2030516102 because a Java field name cannot
        // contain a minus sign.
        _lambda$_2030516102 = new ComposableLambdaImpl(
                -2030516102,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 6));

        lambda$1738921581 = new ComposableLambdaImpl(
                1738921581,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 7));

        _lambda$_1965049319 = new ComposableLambdaImpl(
                -1965049319,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 8));

        // Tags 9 to 11 here end this store's share of EntropyDialogKt's class, and the help store
        // picks up the next tag, 12.
        _lambda$_1283169692 = new ComposableLambdaImpl(
                -1283169692,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 9));

        lambda$1818520375 = new ComposableLambdaImpl(
                1818520375,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 10));

        _lambda$_1175016243 = new ComposableLambdaImpl(
                -1175016243,
                false,
                new EntropyDialogKt$$ExternalSyntheticLambda4((byte) 11));

        // Only this constant takes its body from the EULA screen's second lambda class. Its tag 8
        // sits just below the 9 to 20 that the help store uses, so across the two stores each tag
        // from 8 to 20 appears once.
        lambda$1046805379 = new ComposableLambdaImpl(
                1046805379,
                false,
                new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 8));
    }
}
