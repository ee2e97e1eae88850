/*
 * Holds five prebuilt composable lambdas for the profile editor screen. They are created once in
 * the static block when the class loads. Each wraps the shared dispatcher with ids 7 through 11,
 * in field order, which draw the name label, the palette icon, the no-color text, and the forced
 * column and row labels.
 */
package org.talrelix.ui.screens.profiles;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons$ProfileEditorScreenKt {
    public static final ComposableSingletons$ProfileEditorScreenKt INSTANCE = new ComposableSingletons$ProfileEditorScreenKt();
    public static final ComposableLambdaImpl _lambda$_689499899;
    public static final ComposableLambdaImpl lambda$1830938349;
    public static final ComposableLambdaImpl lambda$1903720208;
    public static final ComposableLambdaImpl _lambda$_851061432;
    public static final ComposableLambdaImpl _lambda$_1621994703;

    static {
        // Each key is the field's number with the leading underscore read as a minus sign. The
        // byte id picks which case of the dispatcher's switch this lambda runs, so id 7 here shows
        // profile_editor_name_label.
        _lambda$_689499899 = new ComposableLambdaImpl(-689499899, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 7));
        lambda$1830938349 = new ComposableLambdaImpl(1830938349, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 8));
        lambda$1903720208 = new ComposableLambdaImpl(1903720208, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 9));
        _lambda$_851061432 = new ComposableLambdaImpl(-851061432, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 10));
        _lambda$_1621994703 = new ComposableLambdaImpl(-1621994703, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 11));
    }
}
