/*
 * Builds twelve composable lambdas once, at class load, and keeps them as static finals. Six wrap
 * the host list package's lambda class with bytes 24 through 29, continuing the 12 to 23 run used
 * by the port forward editor holder. The other six wrap the profile list package's lambda class
 * with bytes 1 through 6. Keys match the digits in the field names, with an underscore for a minus
 * sign, and every one is passed with the untracked flag.
 */
package org.talrelix.ui.screens.portforwardlist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.hostlist.ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5;
import org.talrelix.ui.screens.profiles.ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0;
import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$PortForwardListScreenKt {
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1211319257;
    @NotNull
    public static final ComposableLambdaImpl _lambda$_464226061;
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1131071280;
    @NotNull
    public static final ComposableSingletons$PortForwardListScreenKt INSTANCE = new ComposableSingletons$PortForwardListScreenKt();
    @NotNull
    public static final ComposableLambdaImpl lambda$1263014685 = new ComposableLambdaImpl(1263014685, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 24));
    /**
     * This field and the next two take bytes 4 to 6 of the profile list class. The static block
     * below takes 1 to 3, so within this file each byte of that class is used once.
     */
    @NotNull
    public static final ComposableLambdaImpl _lambda$_522336643 = new ComposableLambdaImpl(-522336643, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 4));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_179504858 = new ComposableLambdaImpl(-179504858, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 5));
    @NotNull
    public static final ComposableLambdaImpl lambda$2122798803 = new ComposableLambdaImpl(2122798803, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 6));
    /**
     * Bytes 25 through 29 of the host list class follow the 24 used for the first inline field.
     * Changing any of them can collide with values used in the editor holder.
     */
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1584495276 = new ComposableLambdaImpl(-1584495276, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 25));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1798051855 = new ComposableLambdaImpl(-1798051855, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 26));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_569763797 = new ComposableLambdaImpl(-569763797, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 27));
    @NotNull
    public static final ComposableLambdaImpl _lambda$_1785627128 = new ComposableLambdaImpl(-1785627128, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 28));
    @NotNull
    public static final ComposableLambdaImpl lambda$898869514 = new ComposableLambdaImpl(898869514, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda5((byte) 29));

    static {
        // These run after every inline initializer, including INSTANCE, so the three fields stay
        // null until static setup reaches this point. As blank finals, each must be assigned
        // exactly once, here.
        _lambda$_1211319257 = new ComposableLambdaImpl(-1211319257, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 1));
        _lambda$_464226061 = new ComposableLambdaImpl(-464226061, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 2));
        _lambda$_1131071280 = new ComposableLambdaImpl(-1131071280, false, new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 3));
    }
}
