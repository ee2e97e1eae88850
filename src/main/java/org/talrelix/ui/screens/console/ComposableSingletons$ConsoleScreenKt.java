/*
 * Holds a fixed set of composable lambdas as shared constants. Each public static final field
 * wraps one lambda body in a Compose ComposableLambdaImpl when the class loads, so every
 * composition that reads a field reuses the same object instead of building a new one. The class
 * keeps no other state and needs no call order beyond class loading.
 */
package org.talrelix.ui.screens.console;

import androidx.compose.material3.ChipKt$$ExternalSyntheticLambda6;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.talrelix.ui.screens.eula.ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0;
import org.talrelix.ui.screens.eula.ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2;

/**
 * Every other member is static, so INSTANCE carries no data of its own.
 */
public final class ComposableSingletons$ConsoleScreenKt {
    /**
     * Single shared instance, created first during static initialization, before the lambda fields
     * below.
     */
    public static final ComposableSingletons$ConsoleScreenKt INSTANCE = new ComposableSingletons$ConsoleScreenKt();
    /**
     * Arguments are the Compose group key, the tracked flag (false here) and the body. The key is
     * -1981468228, which the field name spells with _lambda$_ in place of the minus sign. It must
     * stay stable, because Compose uses it to identify this lambda's group across recompositions.
     */
    public static final ComposableLambdaImpl _lambda$_1981468228 = new ComposableLambdaImpl(-1981468228, false, new ChipKt$$ExternalSyntheticLambda6((byte) 28));
    /**
     * This field and the one above build their bodies from the chip lambda class, with bytes 28
     * and 29.
     */
    public static final ComposableLambdaImpl _lambda$_1161593102 = new ComposableLambdaImpl(-1161593102, false, new ChipKt$$ExternalSyntheticLambda6((byte) 29));
    /**
     * The ExternalSyntheticLambda0 fields use every byte from 5 to 23 exactly once, but not in
     * field order. Keep each field paired with its own key and byte if fields are moved.
     */
    public static final ComposableLambdaImpl _lambda$_1973378985 = new ComposableLambdaImpl(-1973378985, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 7));
    public static final ComposableLambdaImpl lambda$167168421 = new ComposableLambdaImpl(167168421, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 8));
    public static final ComposableLambdaImpl lambda$1764431690 = new ComposableLambdaImpl(1764431690, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 9));
    public static final ComposableLambdaImpl lambda$1803412865 = new ComposableLambdaImpl(1803412865, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 10));
    public static final ComposableLambdaImpl _lambda$_235523632 = new ComposableLambdaImpl(-235523632, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 12));
    public static final ComposableLambdaImpl lambda$1861149260 = new ComposableLambdaImpl(1861149260, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 13));
    public static final ComposableLambdaImpl lambda$1709662825 = new ComposableLambdaImpl(1709662825, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 14));
    public static final ComposableLambdaImpl _lambda$_1988199115 = new ComposableLambdaImpl(-1988199115, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 15));
    /**
     * Byte 11 sits here, after 15. What matters is its pairing with key -848318498, not its
     * position.
     */
    public static final ComposableLambdaImpl _lambda$_848318498 = new ComposableLambdaImpl(-848318498, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 11));
    public static final ComposableLambdaImpl _lambda$_865860572 = new ComposableLambdaImpl(-865860572, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 16));
    public static final ComposableLambdaImpl _lambda$_641885200 = new ComposableLambdaImpl(-641885200, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 17));
    public static final ComposableLambdaImpl lambda$1580370189 = new ComposableLambdaImpl(1580370189, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 18));
    public static final ComposableLambdaImpl lambda$1166388559 = new ComposableLambdaImpl(1166388559, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 19));
    public static final ComposableLambdaImpl _lambda$_1320304978 = new ComposableLambdaImpl(-1320304978, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 20));
    public static final ComposableLambdaImpl lambda$901950411 = new ComposableLambdaImpl(901950411, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 21));
    public static final ComposableLambdaImpl _lambda$_179925356 = new ComposableLambdaImpl(-179925356, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 22));
    public static final ComposableLambdaImpl lambda$487968781 = new ComposableLambdaImpl(487968781, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 23));
    /**
     * Key -1998724756 with byte 5, the lowest ExternalSyntheticLambda0 byte in this file.
     */
    public static final ComposableLambdaImpl _lambda$_1998724756 = new ComposableLambdaImpl(-1998724756, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 5));
    /**
     * The three ExternalSyntheticLambda2 fields take bytes 1 to 3, and the contact screen
     * continues this class at 4 and 5. So across these two files no lambda class and byte pair
     * repeats.
     */
    public static final ComposableLambdaImpl lambda$925733319 = new ComposableLambdaImpl(925733319, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 1));
    public static final ComposableLambdaImpl lambda$1289199817 = new ComposableLambdaImpl(1289199817, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 2));
    public static final ComposableLambdaImpl lambda$185356295 = new ComposableLambdaImpl(185356295, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda2((byte) 3));
    /**
     * Last field to be initialised; as static final it is assigned once at class load and never
     * replaced.
     */
    public static final ComposableLambdaImpl _lambda$_1999667808 = new ComposableLambdaImpl(-1999667808, false, new ComposableSingletons$EulaScreenKt$$ExternalSyntheticLambda0((byte) 6));
}
