/*
 * Keeps seven composable lambdas as static finals, all wrapping the profile list package's shared
 * lambda class with bytes 23 through 29, each used once. As in the other holders, each key matches
 * the digits in its field name, and each lambda is built untracked.
 */
package org.talrelix.ui.screens.pubkeyeditor;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.profiles.ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0;
import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$PubkeyEditorScreenKt {
    @NotNull
    public static final ComposableLambdaImpl lambda$989614049;
    @NotNull
    public static final ComposableLambdaImpl lambda$2083088341;
    @NotNull
    public static final ComposableSingletons$PubkeyEditorScreenKt INSTANCE = new ComposableSingletons$PubkeyEditorScreenKt();
    @NotNull
    public static final ComposableLambdaImpl lambda$147347784 = new ComposableLambdaImpl(147347784, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 23));
    @NotNull
    public static final ComposableLambdaImpl lambda$1910979356 = new ComposableLambdaImpl(1910979356, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 24));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_106564525 = new ComposableLambdaImpl(-106564525, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 25));
    @NotNull
    public static final ComposableLambdaImpl lambda$1519268983 = new ComposableLambdaImpl(1519268983, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 26));
    @NotNull
    public static final ComposableLambdaImpl lambda$988261908 = new ComposableLambdaImpl(988261908, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 27));

    static {
        // Bytes 28 and 29 close the run that starts at 23 above. They are assigned last in static
        // setup, after INSTANCE and the five inline fields, and the fields read as null before
        // this point.
        lambda$989614049 = new ComposableLambdaImpl(989614049, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 28));
        lambda$2083088341 = new ComposableLambdaImpl(2083088341, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 29));
    }
}
