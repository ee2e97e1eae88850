/*
 * Holds a fixed set of composable lambda wrappers that are built once and shared, so the host
 * editor screen code can reuse the same instances on every composition instead of allocating new
 * ones. Each field pairs an integer key with a block made from one of three lambda classes defined
 * alongside other screens, chosen by a small integer argument. Every wrapper is created with
 * tracking off, and nothing here replaces a wrapper after initialization.
 */
package org.talrelix.ui.screens.hosteditor

import androidx.compose.runtime.internal.ComposableLambdaImpl
import org.talrelix.ui.screens.eula.EulaScreenLambda
import org.talrelix.ui.screens.generatepubkey.EntropyDialogLambda
import org.talrelix.ui.screens.hostlist.HostListScreenLambda

/**
 * As a Kotlin object, its fields are initialized once, on first access, in declaration order.
 */
object `ComposableSingletons$HostEditorScreenKt` {
    /**
     * JvmField exposes each wrapper as a plain static field with no getter. The first argument is
     * the key the composer uses to identify this lambda's group.
     */
    @JvmField val `lambda$315162858`: ComposableLambdaImpl = ComposableLambdaImpl(315162858, tracked = false, EntropyDialogLambda(19))
    /**
     * The field name mirrors the key, with an underscore standing for the minus sign, as here for
     * -1696470144.
     */
    @JvmField val `_lambda$_1696470144`: ComposableLambdaImpl = ComposableLambdaImpl(-1696470144, tracked = false, HostListScreenLambda(5))
    @JvmField val `lambda$1807730784`: ComposableLambdaImpl = ComposableLambdaImpl(1807730784, tracked = false, EntropyDialogLambda(20))
    @JvmField val `lambda$2085619589`: ComposableLambdaImpl = ComposableLambdaImpl(2085619589, tracked = false, EntropyDialogLambda(21))
    @JvmField val `lambda$1307835964`: ComposableLambdaImpl = ComposableLambdaImpl(1307835964, tracked = false, EntropyDialogLambda(22))
    @JvmField val `_lambda$_1336064846`: ComposableLambdaImpl = ComposableLambdaImpl(-1336064846, tracked = false, EntropyDialogLambda(23))
    @JvmField val `lambda$879803007`: ComposableLambdaImpl = ComposableLambdaImpl(879803007, tracked = false, EntropyDialogLambda(24))
    @JvmField val `lambda$142166057`: ComposableLambdaImpl = ComposableLambdaImpl(142166057, tracked = false, EntropyDialogLambda(25))
    @JvmField val `_lambda$_712606026`: ComposableLambdaImpl = ComposableLambdaImpl(-712606026, tracked = false, EntropyDialogLambda(26))
    @JvmField val `_lambda$_128992854`: ComposableLambdaImpl = ComposableLambdaImpl(-128992854, tracked = false, EntropyDialogLambda(27))
    /**
     * The same lambda class appears with different arguments, so each field holds its own block
     * instance, for example HostListScreenLambda with 1 here and with 5 above.
     */
    @JvmField val `_lambda$_98276170`: ComposableLambdaImpl = ComposableLambdaImpl(-98276170, tracked = false, HostListScreenLambda(1))
    @JvmField val `_lambda$_400151765`: ComposableLambdaImpl = ComposableLambdaImpl(-400151765, tracked = false, EntropyDialogLambda(28))
    @JvmField val `_lambda$_1254923848`: ComposableLambdaImpl = ComposableLambdaImpl(-1254923848, tracked = false, EntropyDialogLambda(29))
    @JvmField val `lambda$534104167`: ComposableLambdaImpl = ComposableLambdaImpl(534104167, tracked = false, EulaScreenLambda(23))
    @JvmField val `_lambda$_1021193677`: ComposableLambdaImpl = ComposableLambdaImpl(-1021193677, tracked = false, HostListScreenLambda(2))
    @JvmField val `_lambda$_1959211289`: ComposableLambdaImpl = ComposableLambdaImpl(-1959211289, tracked = false, EulaScreenLambda(24))
    @JvmField val `_lambda$_1657495230`: ComposableLambdaImpl = ComposableLambdaImpl(-1657495230, tracked = false, HostListScreenLambda(3))
    @JvmField val `lambda$1237362011`: ComposableLambdaImpl = ComposableLambdaImpl(1237362011, tracked = false, HostListScreenLambda(4))
}
