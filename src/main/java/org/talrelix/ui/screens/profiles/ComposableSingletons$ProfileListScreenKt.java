/*
 * Holds fourteen prebuilt composable lambdas for the profile list screen. They are created once
 * when the class loads and read afterwards as static fields. Twelve wrap the shared dispatcher
 * with ids 0 and 12 through 22: the title text, the more-options icon, the duplicate and delete
 * texts with their icons, the create dialog title and name label, and the back, palette and add
 * icons. The other two wrap a separate dispatcher type from the host list screens, with ids 7 and
 * 8.
 */
package org.talrelix.ui.screens.profiles;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.hostlist.ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2;

public final class ComposableSingletons$ProfileListScreenKt {
    /**
     * Initializes first, because static initializers run in textual order. The dispatcher's cases
     * read this field to force the class, and with it every lambda field, to load.
     */
    public static final ComposableSingletons$ProfileListScreenKt INSTANCE = new ComposableSingletons$ProfileListScreenKt();
    public static final ComposableLambdaImpl _lambda$_1557858455;
    public static final ComposableLambdaImpl _lambda$_1391838519;
    public static final ComposableLambdaImpl lambda$1211188796;
    public static final ComposableLambdaImpl _lambda$_2019801358;
    public static final ComposableLambdaImpl _lambda$_1308097400;
    public static final ComposableLambdaImpl _lambda$_221137850;
    public static final ComposableLambdaImpl _lambda$_502206687;
    public static final ComposableLambdaImpl _lambda$_951464680;
    public static final ComposableLambdaImpl lambda$766164175;
    public static final ComposableLambdaImpl _lambda$_1954384788;
    public static final ComposableLambdaImpl lambda$964017976;
    public static final ComposableLambdaImpl _lambda$_2143419499;
    public static final ComposableLambdaImpl lambda$758910025;
    public static final ComposableLambdaImpl lambda$494262535;

    static {
        // Fields are not assigned in id order. For example, _lambda$_1391838519 gets id 20 while
        // _lambda$_502206687 gets id 12, so each field's content follows its id, not its position.
        // As in the editor holder, each key repeats the field's number with the underscore read as
        // a minus sign: -1557858455.
        _lambda$_1557858455 = new ComposableLambdaImpl(-1557858455, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 0));
        // Id 20 makes this lambda draw the back-arrow icon described by button_navigate_up.
        _lambda$_1391838519 = new ComposableLambdaImpl(-1391838519, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 20));
        lambda$1211188796 = new ComposableLambdaImpl(1211188796, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 21));
        _lambda$_2019801358 = new ComposableLambdaImpl(-2019801358, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 22));
        // Ids 7 and 8 here index the host list dispatcher's own switch, not this package's
        // dispatcher, where 7 and 8 would give profile editor content.
        _lambda$_1308097400 = new ComposableLambdaImpl(-1308097400, false,
                new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2((byte) 7));
        _lambda$_221137850 = new ComposableLambdaImpl(-221137850, false,
                new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2((byte) 8));
        // Id 12 makes this lambda show profile_delete_dialog_title. Ids 13 through 19 then run in
        // field order down to the end of the block.
        _lambda$_502206687 = new ComposableLambdaImpl(-502206687, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 12));
        _lambda$_951464680 = new ComposableLambdaImpl(-951464680, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 13));
        lambda$766164175 = new ComposableLambdaImpl(766164175, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 14));
        _lambda$_1954384788 = new ComposableLambdaImpl(-1954384788, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 15));
        lambda$964017976 = new ComposableLambdaImpl(964017976, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 16));
        _lambda$_2143419499 = new ComposableLambdaImpl(-2143419499, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 17));
        lambda$758910025 = new ComposableLambdaImpl(758910025, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 18));
        // Id 19 gives the create dialog's name label; id 18 on the field above gives its title.
        lambda$494262535 = new ComposableLambdaImpl(494262535, false,
                new ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0((byte) 19));
    }
}
