/*
 * Holds twelve composable lambdas in static final fields, so each is built once when the class
 * loads and the same instance is reused afterwards. Every field wraps a ComposableLambdaImpl
 * around the host list package's shared lambda class, and the fields differ only in the byte
 * argument and the integer key. Each key is the number in its field name, with a leading
 * underscore standing for a minus sign. Static setup runs top to bottom: INSTANCE and the inline
 * fields come first, then the static block fills the three blank finals.
 */
package org.talrelix.ui.screens.portforwardlist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.hostlist.ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5;
import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$PortForwardEditorScreenKt {
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1717275600;
    @NotNull
    public static final ComposableLambdaImpl lambda$1702801630;
    @NotNull
    public static final ComposableLambdaImpl lambda$2014192701;
    @NotNull
    public static final ComposableSingletons$PortForwardEditorScreenKt INSTANCE = new ComposableSingletons$PortForwardEditorScreenKt();
    /**
     * The first argument is the group key the runtime uses when the lambda is invoked. The false
     * flag builds it untracked, so calls through it record no scopes to invalidate later. The same
     * pattern repeats for every field below.
     */
    @NotNull
    public static final ComposableLambdaImpl _lambda$_753717786 = new ComposableLambdaImpl(-753717786, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 12));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_346690299 = new ComposableLambdaImpl(-346690299, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 17));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_157423108 = new ComposableLambdaImpl(-157423108, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 18));
    @NotNull
    public static final ComposableLambdaImpl lambda$318843351 = new ComposableLambdaImpl(318843351, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 19));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1823686948 = new ComposableLambdaImpl(-1823686948, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 20));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1673545605 = new ComposableLambdaImpl(-1673545605, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 21));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1810478900 = new ComposableLambdaImpl(-1810478900, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 22));
    @NotNull
    public static final ComposableLambdaImpl lambda$884906269 = new ComposableLambdaImpl(884906269, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 23));
    @NotNull
    public static final ComposableLambdaImpl lambda$1196297340 = new ComposableLambdaImpl(1196297340, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 13));

    static {
        // Bytes 12 through 23 each appear exactly once across this file. Reusing one would give
        // two fields the same argument. These assignments run after every inline initializer
        // above, so code reading these fields earlier in class setup would see null.
        _lambda$_1717275600 = new ComposableLambdaImpl(-1717275600, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 14));
        lambda$1702801630 = new ComposableLambdaImpl(1702801630, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 15));
        lambda$2014192701 = new ComposableLambdaImpl(2014192701, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 16));
    }
}
