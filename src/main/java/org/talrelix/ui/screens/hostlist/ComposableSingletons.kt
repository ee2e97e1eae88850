/*
 * Holds one shared ComposableLambda per composable block, built once when the object is first
 * accessed and then reused instead of being reallocated on every composition. Each field pairs a
 * fixed integer key with a block instance from HostListLambda0, HostListLambda2, HostListLambda5
 * or EulaScreenLambda2, and each of these is constructed with an integer argument. Fields
 * initialize in declaration order during class initialization. None of them reads another, so
 * reordering them changes only that order. @JvmField exposes each one as a plain field with no
 * getter.
 */
package org.talrelix.ui.screens.hostlist

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import org.talrelix.ui.screens.eula.EulaScreenLambda2

// Shared composable lambda instances used by the host list screen.
internal object `ComposableSingletons$HostListScreenKt` {
    /**
     * Every entry passes false as the tracked argument of composableLambdaInstance, so invoking it
     * does not record the calling scopes for later invalidation. The backticked names of this
     * field, `lambda$1381400299` and `lambda$641069820` each embed their own key, with an
     * underscore standing for the minus sign here. Changing one of those keys therefore leaves the
     * field name out of step with it.
     */
    @JvmField
    val `_lambda$_549597945`: ComposableLambda = composableLambdaInstance(
        -549597945,
        false,
        HostListLambda0(0)
    )
    /**
     * Every key in this object is distinct, so a new entry needs a key unlike all of the others.
     */
    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(
        -945494987,
        false,
        HostListLambda0(7)
    )
    @JvmField
    val lambda3: ComposableLambda = composableLambdaInstance(
        -1775045035,
        false,
        HostListLambda0(14)
    )
    @JvmField
    val lambda4: ComposableLambda = composableLambdaInstance(
        943697524,
        false,
        HostListLambda0(19)
    )
    @JvmField
    val lambda5: ComposableLambda = composableLambdaInstance(
        -632527213,
        false,
        HostListLambda0(22)
    )
    @JvmField
    val lambda6: ComposableLambda = composableLambdaInstance(
        2086215346,
        false,
        HostListLambda0(23)
    )
    @JvmField
    val lambda7: ComposableLambda = composableLambdaInstance(
        509990609,
        false,
        HostListLambda0(24)
    )
    @JvmField
    val lambda8: ComposableLambda = composableLambdaInstance(
        -1066234128,
        false,
        HostListLambda0(25)
    )
    @JvmField
    val lambda9: ComposableLambda = composableLambdaInstance(
        1652508431,
        false,
        HostListLambda0(26)
    )
    @JvmField
    val `lambda$1381400299`: ComposableLambda = composableLambdaInstance(
        1381400299,
        false,
        HostListLambda0(27)
    )
    /**
     * This entry wraps a block from the eula package rather than the host list ones. Its argument
     * 27 belongs to EulaScreenLambda2, so it has no link to HostListLambda0(27) in `lambda$1381400299`.
     */
    @JvmField
    val `lambda$641069820`: ComposableLambda = composableLambdaInstance(
        641069820,
        false,
        EulaScreenLambda2(27)
    )
    /**
     * HostListLambda2 numbers its own blocks from 0, so HostListLambda2(0) here has no link to
     * HostListLambda0(0) in the first field. Its other arguments, 1 and 2, appear in lambda32 and
     * lambda33.
     */
    @JvmField
    val lambda12: ComposableLambda = composableLambdaInstance(
        1088477209,
        false,
        HostListLambda2(0)
    )
    @JvmField
    val lambda13: ComposableLambda = composableLambdaInstance(
        -1851702983,
        false,
        HostListLambda0(28)
    )
    @JvmField
    val lambda14: ComposableLambda = composableLambdaInstance(
        -251669150,
        false,
        HostListLambda0(29)
    )
    /**
     * lambda15 through lambda19 take HostListLambda5 arguments 0 to 4 in field order, each one
     * once.
     */
    @JvmField
    val lambda15: ComposableLambda = composableLambdaInstance(
        -1235066779,
        false,
        HostListLambda5(0)
    )
    @JvmField
    val lambda16: ComposableLambda = composableLambdaInstance(
        -619384039,
        false,
        HostListLambda5(1)
    )
    @JvmField
    val lambda17: ComposableLambda = composableLambdaInstance(
        -771700388,
        false,
        HostListLambda5(2)
    )
    @JvmField
    val lambda18: ComposableLambda = composableLambdaInstance(
        -587824422,
        false,
        HostListLambda5(3)
    )
    @JvmField
    val lambda19: ComposableLambda = composableLambdaInstance(
        -740140771,
        false,
        HostListLambda5(4)
    )
    /**
     * From here the HostListLambda0 arguments no longer follow field order. lambda20 takes 6 while
     * lambda2 near the top took 7, and lambda21 to lambda25 continue with 8 to 12.
     */
    @JvmField
    val lambda20: ComposableLambda = composableLambdaInstance(
        -856509123,
        false,
        HostListLambda0(6)
    )
    @JvmField
    val lambda21: ComposableLambda = composableLambdaInstance(
        -1416521600,
        false,
        HostListLambda0(8)
    )
    @JvmField
    val lambda22: ComposableLambda = composableLambdaInstance(
        -556264805,
        false,
        HostListLambda0(9)
    )
    @JvmField
    val lambda23: ComposableLambda = composableLambdaInstance(
        -708581154,
        false,
        HostListLambda0(10)
    )
    @JvmField
    val lambda24: ComposableLambda = composableLambdaInstance(
        -524705188,
        false,
        HostListLambda0(11)
    )
    @JvmField
    val lambda25: ComposableLambda = composableLambdaInstance(
        -677021537,
        false,
        HostListLambda0(12)
    )
    /**
     * EulaScreenLambda2 receives 25 here and 26 in lambda27. Together with 27, 28 and 29 in other
     * fields, this covers the run 25 to 29, each value once.
     */
    @JvmField
    val lambda26: ComposableLambda = composableLambdaInstance(
        -787263482,
        false,
        EulaScreenLambda2(25)
    )
    @JvmField
    val lambda27: ComposableLambda = composableLambdaInstance(
        -1332136056,
        false,
        EulaScreenLambda2(26)
    )
    @JvmField
    val lambda28: ComposableLambda = composableLambdaInstance(
        -1018280243,
        false,
        HostListLambda0(13)
    )
    @JvmField
    val lambda29: ComposableLambda = composableLambdaInstance(
        -2014992073,
        false,
        EulaScreenLambda2(28)
    )
    @JvmField
    val lambda30: ComposableLambda = composableLambdaInstance(
        -616038471,
        false,
        EulaScreenLambda2(29)
    )
    @JvmField
    val lambda31: ComposableLambda = composableLambdaInstance(
        1655301246,
        false,
        HostListLambda0(15)
    )
    @JvmField
    val lambda32: ComposableLambda = composableLambdaInstance(
        1184300124,
        false,
        HostListLambda2(1)
    )
    @JvmField
    val lambda33: ComposableLambda = composableLambdaInstance(
        -1711713570,
        false,
        HostListLambda2(2)
    )
    @JvmField
    val lambda34: ComposableLambda = composableLambdaInstance(
        559626147,
        false,
        HostListLambda0(16)
    )
    @JvmField
    val lambda35: ComposableLambda = composableLambdaInstance(
        -2140803386,
        false,
        HostListLambda0(17)
    )
    @JvmField
    val lambda36: ComposableLambda = composableLambdaInstance(
        -1090934171,
        false,
        HostListLambda0(18)
    )
    @JvmField
    val lambda37: ComposableLambda = composableLambdaInstance(
        1008804259,
        false,
        HostListLambda0(20)
    )
    /**
     * Across the whole object, HostListLambda0 receives 0 and each of 6 through 29 exactly once,
     * so each argument value maps to a single field.
     */
    @JvmField
    val lambda38: ComposableLambda = composableLambdaInstance(
        1755727237,
        false,
        HostListLambda0(21)
    )
}
