/*
 * Holds fifty-four shared ComposableLambdaImpl objects, each built once in the static initializer
 * from a numeric key, the flag false and a Function2 body. The bodies come from three classes: the
 * local dispatch class in this package and the lambda classes imported from the settings and
 * hostlist packages. In each case the byte passed to the constructor picks the body. The fields
 * are static and final, so every reader gets the same wrapper object, and reading any one field
 * runs the whole initializer, creating all fifty-four at once.
 */
package org.talrelix.ui.screens.pubkeylist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.hostlist.ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2;
import org.talrelix.ui.screens.settings.ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0;

/**
 * No constructor is declared, so only the implicit one exists, and it is used once, to build
 * INSTANCE.
 */
public final class ComposableSingletons$PubkeyListScreenKt {
    /**
     * Static initializers run in textual order, so INSTANCE is assigned before the static block
     * fills the other fields. No code in this class reads it.
     */
    public static final ComposableSingletons$PubkeyListScreenKt INSTANCE = new ComposableSingletons$PubkeyListScreenKt();
    /**
     * The key each field receives in the static block is the number in its name, made negative
     * when the name begins with _lambda$_. This field, for example, gets -1775530979, while
     * lambda$424765309 below gets 424765309.
     */
    public static final ComposableLambdaImpl _lambda$_1775530979;
    public static final ComposableLambdaImpl lambda$424765309;
    public static final ComposableLambdaImpl lambda$1946929705;
    public static final ComposableLambdaImpl _lambda$_1112357654;
    public static final ComposableLambdaImpl lambda$61227808;
    public static final ComposableLambdaImpl lambda$2138673569;
    public static final ComposableLambdaImpl _lambda$_713867743;
    public static final ComposableLambdaImpl lambda$1363578018;
    public static final ComposableLambdaImpl _lambda$_970811005;
    public static final ComposableLambdaImpl lambda$1940262458;
    public static final ComposableLambdaImpl _lambda$_701383465;
    public static final ComposableLambdaImpl lambda$1113123747;
    public static final ComposableLambdaImpl lambda$817063680;
    public static final ComposableLambdaImpl _lambda$_1405107774;
    public static final ComposableLambdaImpl _lambda$_1701167841;
    public static final ComposableLambdaImpl lambda$75567934;
    public static final ComposableLambdaImpl _lambda$_41804545;
    public static final ComposableLambdaImpl _lambda$_1341265060;
    public static final ComposableLambdaImpl _lambda$_982754008;
    public static final ComposableLambdaImpl lambda$71174213;
    public static final ComposableLambdaImpl lambda$1852303709;
    public static final ComposableLambdaImpl lambda$793981767;
    public static final ComposableLambdaImpl lambda$1847909988;
    public static final ComposableLambdaImpl _lambda$_1724249754;
    public static final ComposableLambdaImpl _lambda$_670321533;
    public static final ComposableLambdaImpl _lambda$_369867745;
    public static final ComposableLambdaImpl _lambda$_665927812;
    /**
     * Like every field here, this one stays null only while the static block is running. Code that
     * could read it during class initialization would see null.
     */
    public static final ComposableLambdaImpl lambda$668484110;
    public static final ComposableLambdaImpl _lambda$_1940583251;
    public static final ComposableLambdaImpl lambda$1431216619;
    public static final ComposableLambdaImpl lambda$1448907986;
    public static final ComposableLambdaImpl _lambda$_338961836;
    public static final ComposableLambdaImpl _lambda$_1480838696;
    public static final ComposableLambdaImpl lambda$1920193689;
    public static final ComposableLambdaImpl lambda$139351393;
    public static final ComposableLambdaImpl lambda$787944163;
    public static final ComposableLambdaImpl lambda$2069210195;
    public static final ComposableLambdaImpl _lambda$_1880928939;
    public static final ComposableLambdaImpl lambda$585518041;
    public static final ComposableLambdaImpl lambda$757932122;
    public static final ComposableLambdaImpl _lambda$_44065528;
    public static final ComposableLambdaImpl _lambda$_1292565697;
    public static final ComposableLambdaImpl lambda$934841342;
    public static final ComposableLambdaImpl _lambda$_142888779;
    public static final ComposableLambdaImpl lambda$1832200576;
    public static final ComposableLambdaImpl lambda$1699876831;
    public static final ComposableLambdaImpl lambda$1435229341;
    public static final ComposableLambdaImpl _lambda$_506247848;
    public static final ComposableLambdaImpl _lambda$_1343865640;
    public static final ComposableLambdaImpl lambda$553113818;
    public static final ComposableLambdaImpl _lambda$_1379828386;
    public static final ComposableLambdaImpl _lambda$_431338657;
    public static final ComposableLambdaImpl _lambda$_1438655219;
    public static final ComposableLambdaImpl _lambda$_1815372348;

    static {
        // Wraps local case 0, the title_pubkey_list Text. The false second argument is the same
        // for all fifty-four wrappers.
        _lambda$_1775530979 = new ComposableLambdaImpl(-1775530979, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 0));
        // Local case 2, the back-arrow icon, which is the only local body with a content
        // description.
        lambda$424765309 = new ComposableLambdaImpl(424765309, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 2));
        // Local case 14, the pubkey_generate Text.
        lambda$1946929705 = new ComposableLambdaImpl(1946929705, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 14));
        // Local case 22, the Add icon.
        _lambda$_1112357654 = new ComposableLambdaImpl(-1112357654, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 22));
        // Settings selector 3. Across this block the settings class is given every selector from 1
        // to 18 exactly once.
        lambda$61227808 = new ComposableLambdaImpl(61227808, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 3));
        lambda$2138673569 = new ComposableLambdaImpl(2138673569, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 8));
        _lambda$_713867743 = new ComposableLambdaImpl(-713867743, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 10));
        lambda$1363578018 = new ComposableLambdaImpl(1363578018, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 11));
        _lambda$_970811005 = new ComposableLambdaImpl(-970811005, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 12));
        lambda$1940262458 = new ComposableLambdaImpl(1940262458, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 13));
        // Local case 11, the Edit icon.
        _lambda$_701383465 = new ComposableLambdaImpl(-701383465, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 11));
        // Local case 19, the pubkey_copy_public Text.
        lambda$1113123747 = new ComposableLambdaImpl(1113123747, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 19));
        // Selector 29 has no case of its own in the local class, so this wrapper renders that
        // class's default ContentCopy icon.
        lambda$817063680 = new ComposableLambdaImpl(817063680, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 29));
        // Settings selectors 9 and 14 through 18 follow, each used once.
        _lambda$_1405107774 = new ComposableLambdaImpl(-1405107774, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 9));
        _lambda$_1701167841 = new ComposableLambdaImpl(-1701167841, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 14));
        lambda$75567934 = new ComposableLambdaImpl(75567934, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 15));
        _lambda$_41804545 = new ComposableLambdaImpl(-41804545, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 16));
        _lambda$_1341265060 = new ComposableLambdaImpl(-1341265060, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 17));
        _lambda$_982754008 = new ComposableLambdaImpl(-982754008, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 18));
        // Local case 1, a lock icon. Cases 7, 10 and 20 render the same icon but are wrapped here
        // under different keys, so each is a separate object.
        lambda$71174213 = new ComposableLambdaImpl(71174213, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 1));
        // Local case 3, the FileDownload icon; case 5 on the line after next draws the same icon.
        lambda$1852303709 = new ComposableLambdaImpl(1852303709, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 3));
        // Local case 4, the pubkey_export_private_pem Text.
        lambda$793981767 = new ComposableLambdaImpl(793981767, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 4));
        lambda$1847909988 = new ComposableLambdaImpl(1847909988, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 5));
        // Local case 6, the pubkey_export_private_encrypted Text.
        _lambda$_1724249754 = new ComposableLambdaImpl(-1724249754, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 6));
        _lambda$_670321533 = new ComposableLambdaImpl(-670321533, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 7));
        // Local case 8, the pubkey_delete Text; case 16 further down shows the same text.
        _lambda$_369867745 = new ComposableLambdaImpl(-369867745, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 8));
        // Local case 9, the Delete icon.
        _lambda$_665927812 = new ComposableLambdaImpl(-665927812, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 9));
        lambda$668484110 = new ComposableLambdaImpl(668484110, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 10));
        // Local case 12, the pubkey_unlock Text.
        _lambda$_1940583251 = new ComposableLambdaImpl(-1940583251, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 12));
        // Local case 13, the prompt_password Text.
        lambda$1431216619 = new ComposableLambdaImpl(1431216619, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 13));
        // Hostlist selector 9. This block gives the hostlist class only selectors 9 to 14, each
        // once.
        lambda$1448907986 = new ComposableLambdaImpl(1448907986, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2((byte) 9));
        _lambda$_338961836 = new ComposableLambdaImpl(-338961836, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2((byte) 10));
        // Local case 15, the second Delete icon, paired by selector with case 16's delete text on
        // the next line.
        _lambda$_1480838696 = new ComposableLambdaImpl(-1480838696, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 15));
        lambda$1920193689 = new ComposableLambdaImpl(1920193689, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 16));
        // Local cases 17 and 18, the pubkey_import_button and prompt_nickname Texts.
        lambda$139351393 = new ComposableLambdaImpl(139351393, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 17));
        lambda$787944163 = new ComposableLambdaImpl(787944163, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 18));
        lambda$2069210195 = new ComposableLambdaImpl(2069210195, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2((byte) 11));
        _lambda$_1880928939 = new ComposableLambdaImpl(-1880928939, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2((byte) 12));
        // Local case 20, the last of the four lock icons.
        lambda$585518041 = new ComposableLambdaImpl(585518041, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 20));
        // Local case 21, the pubkey_import_encrypted_title Text.
        lambda$757932122 = new ComposableLambdaImpl(757932122, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 21));
        // Local cases 23 to 26 follow in order: nickname, password, new password and confirm
        // password Texts.
        _lambda$_44065528 = new ComposableLambdaImpl(-44065528, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 23));
        _lambda$_1292565697 = new ComposableLambdaImpl(-1292565697, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 24));
        lambda$934841342 = new ComposableLambdaImpl(934841342, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 25));
        _lambda$_142888779 = new ComposableLambdaImpl(-142888779, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 26));
        // Local case 27, the ContentPaste icon, followed by case 28, the import-from-clipboard
        // Text.
        lambda$1832200576 = new ComposableLambdaImpl(1832200576, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 27));
        lambda$1699876831 = new ComposableLambdaImpl(1699876831, false, new ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0((byte) 28));
        // Settings selectors 1 and 2. Counting all rows, the local class supplies thirty bodies,
        // settings eighteen and hostlist six.
        lambda$1435229341 = new ComposableLambdaImpl(1435229341, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 1));
        _lambda$_506247848 = new ComposableLambdaImpl(-506247848, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 2));
        // Hostlist selectors 13 and 14, the last two hostlist entries in the block.
        _lambda$_1343865640 = new ComposableLambdaImpl(-1343865640, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2((byte) 13));
        lambda$553113818 = new ComposableLambdaImpl(553113818, false, new ComposableSingletons$HostListScreenKt$$ExternalSyntheticLambda2((byte) 14));
        // Settings selectors 4 through 7 close the block in ascending order.
        _lambda$_1379828386 = new ComposableLambdaImpl(-1379828386, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 4));
        _lambda$_431338657 = new ComposableLambdaImpl(-431338657, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 5));
        _lambda$_1438655219 = new ComposableLambdaImpl(-1438655219, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 6));
        // Final assignment. Once it completes, every field holds a wrapper, and because all the
        // fields are final none can be replaced afterwards.
        _lambda$_1815372348 = new ComposableLambdaImpl(-1815372348, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda0((byte) 7));
    }
}
