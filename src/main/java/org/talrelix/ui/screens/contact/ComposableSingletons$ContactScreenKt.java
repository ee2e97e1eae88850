/*
 * Holds four composable lambdas as constants, each wrapped once in a ComposableLambdaImpl at class
 * load and shared by every reader. The bodies come from the same two eula lambda classes the
 * console fields use, with bytes 24 and 25 for one class and 4 and 5 for the other.
 */
package org.talrelix.ui.screens.contact;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.eula.ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0;
import org.talrelix.ui.screens.eula.ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2;

public final class ComposableSingletons$ContactScreenKt {
    public static final ComposableSingletons$ContactScreenKt INSTANCE = new ComposableSingletons$ContactScreenKt();
    /**
     * Key 1679445627 matches the field name, and false is the tracked flag.
     */
    public static final ComposableLambdaImpl lambda$1679445627 = new ComposableLambdaImpl(1679445627, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 24));
    public static final ComposableLambdaImpl lambda$350300635 = new ComposableLambdaImpl(350300635, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 25));
    public static final ComposableLambdaImpl _lambda$_1681762155 = new ComposableLambdaImpl(-1681762155, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 4));
    public static final ComposableLambdaImpl lambda$442510363 = new ComposableLambdaImpl(442510363, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 5));
}
