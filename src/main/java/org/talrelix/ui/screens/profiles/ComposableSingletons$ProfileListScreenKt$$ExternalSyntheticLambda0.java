/*
 * Serves as one shared body for many small composable lambdas across the profile, port forward and
 * public key editor screens. Each instance stores a byte id, and invoke switches on it to emit a
 * single piece of UI. Holder classes wrap instances in ComposableLambdaImpl, and invoke receives a
 * composer and a changed bitmask. Each case first touches its holder's INSTANCE, then asks the
 * composer whether to run. If so, it emits one Text or Icon built from string resources; otherwise
 * it skips the group.
 */
package org.talrelix.ui.screens.profiles;

import androidx.biometric.ErrorUtils;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.RectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.MathKt;

import org.talrelix.R;
import org.talrelix.ui.screens.portforwardlist.ComposableSingletons$PortForwardListScreenKt;
import org.talrelix.ui.screens.pubkeyeditor.ComposableSingletons$PubkeyEditorScreenKt;

/**
 * Implements Function2 with raw types, so invoke takes and returns Object, and the casts inside it
 * enforce the real argument types at run time.
 */
public final class ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Chooses the switch case in invoke. It is set once in the constructor and is final, so an
     * instance always draws the same content. Ids 0 to 28 have their own cases, and any other
     * byte, including negative values, falls into the default case.
     */
    public final byte $r8$classId;

    /**
     * Performs no range check, so an id outside 0 to 28 is accepted here and only shows its effect
     * later, when it reaches the default case.
     */
    public ComposableSingletons$ProfileListScreenKt$$ExternalSyntheticLambda0(byte classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer, and the cast two
        // lines below further requires it to be a GapComposer.
        Composer composer = (Composer) composerArg;
        // Unboxes the second argument, so a null there throws NullPointerException before any UI
        // is emitted.
        int changed = (Integer) changedArg;
        // Every case calls shouldExecute and skipToGroupEnd on this GapComposer view rather than
        // on the plain Composer.
        GapComposer gapComposer = (GapComposer) composer;
        // Each case reads its owner's INSTANCE, which initializes that singleton class.
        switch ($r8$classId) {
            case 0: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                // Passes bit 0 of changed, and whether its low two bits differ from 2. For changed
                // = 2 that gives 0 and false; for changed = 3 it gives 1 and true; for changed = 0
                // it gives 0 and true. Every case uses the same test.
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Looks up the string through the composer and passes it as the text, with
                    // every other argument fixed. The other Text cases differ only in which
                    // resource they read.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_list_title), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    // Lets the composer move past this group without emitting anything, so what
                    // the group produced on an earlier run stays in place.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 1 through 6 read the port forward list holder's INSTANCE, so running them
            // loads that class from another package.
            case 1: {
                ComposableSingletons$PortForwardListScreenKt singletons = ComposableSingletons$PortForwardListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icons in cases 1, 3, 15 and 17 pass null as the second argument, so they
                    // carry no content description. The other icons pass a looked-up string there.
                    IconKt.Icon_ww6aTOc_2(MathKt.getEdit(), null, null, 0L, gapComposer, 48, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposableSingletons$PortForwardListScreenKt singletons = ComposableSingletons$PortForwardListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.portforward_delete), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposableSingletons$PortForwardListScreenKt singletons = ComposableSingletons$PortForwardListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws the same icon as case 17, but touches a different holder. Editing one
                    // case leaves the other unchanged.
                    IconKt.Icon_ww6aTOc_2(ErrorUtils.getDelete(), null, null, 0L, gapComposer, 48, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposableSingletons$PortForwardListScreenKt singletons = ComposableSingletons$PortForwardListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Produces the same output as case 20, but touches the port forward holder
                    // instead of the profile list holder.
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                            RectKt.stringResource(gapComposer, R.string.button_navigate_up), null, 0L, gapComposer, 0,
                            12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposableSingletons$PortForwardListScreenKt singletons = ComposableSingletons$PortForwardListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Takes the add icon's description from portforward_pos. Case 22 draws the
                    // same icon with profile_list_create_profile instead.
                    IconKt.Icon_ww6aTOc_2(MathKt.getAdd(),
                            RectKt.stringResource(gapComposer, R.string.portforward_pos), null, 0L, gapComposer, 0, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposableSingletons$PortForwardListScreenKt singletons = ComposableSingletons$PortForwardListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws the more-options icon with the generic button_more_options
                    // description. Case 13 draws the same icon with profile_list_more_options.
                    IconKt.Icon_ww6aTOc_2(OffsetKt.getMoreVert(),
                            RectKt.stringResource(gapComposer, R.string.button_more_options), null, 0L, gapComposer, 0,
                            12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Cases 7 through 11 back the five fields of the profile editor holder, which
                // creates them with these ids in field order.
                ComposableSingletons$ProfileEditorScreenKt singletons = ComposableSingletons$ProfileEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_editor_name_label), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposableSingletons$ProfileEditorScreenKt singletons = ComposableSingletons$ProfileEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws the same palette icon with the same description as case 21. Only the
                    // holder class each case touches differs.
                    IconKt.Icon_ww6aTOc_2(OffsetKt.getPalette(),
                            RectKt.stringResource(gapComposer, R.string.menu_manage_colors), null, 0L, gapComposer, 0,
                            12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ComposableSingletons$ProfileEditorScreenKt singletons = ComposableSingletons$ProfileEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_icon_color_none), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposableSingletons$ProfileEditorScreenKt singletons = ComposableSingletons$ProfileEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 10 and 11 differ only in their resource, showing the forced column
                    // label and the forced row label.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_editor_force_size_columns),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposableSingletons$ProfileEditorScreenKt singletons = ComposableSingletons$ProfileEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_editor_force_size_rows),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Cases 0 and 12 through 22 serve the profile list holder, whose static block
                // assigns them out of id order.
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_delete_dialog_title),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(OffsetKt.getMoreVert(),
                            RectKt.stringResource(gapComposer, R.string.profile_list_more_options), null, 0L,
                            gapComposer, 0, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_list_duplicate), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws the content-copy icon with no description. Its text neighbour, case
                    // 14, shows profile_list_duplicate.
                    IconKt.Icon_ww6aTOc_2(ErrorUtils.getContentCopy(), null, null, 0L, gapComposer, 48, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_list_delete), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(ErrorUtils.getDelete(), null, null, 0L, gapComposer, 48, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_create_dialog_title),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.profile_create_name_label), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                            RectKt.stringResource(gapComposer, R.string.button_navigate_up), null, 0L, gapComposer, 0,
                            12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(OffsetKt.getPalette(),
                            RectKt.stringResource(gapComposer, R.string.menu_manage_colors), null, 0L, gapComposer, 0,
                            12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ComposableSingletons$ProfileListScreenKt singletons = ComposableSingletons$ProfileListScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getAdd(),
                            RectKt.stringResource(gapComposer, R.string.profile_list_create_profile), null, 0L,
                            gapComposer, 0, 12);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Cases 23 through 28 and the default case read the public key editor holder's
                // INSTANCE.
                ComposableSingletons$PubkeyEditorScreenKt singletons = ComposableSingletons$PubkeyEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.pubkey_nickname_exists), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ComposableSingletons$PubkeyEditorScreenKt singletons = ComposableSingletons$PubkeyEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.prompt_nickname), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ComposableSingletons$PubkeyEditorScreenKt singletons = ComposableSingletons$PubkeyEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.pubkey_editor_key_type_label),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ComposableSingletons$PubkeyEditorScreenKt singletons = ComposableSingletons$PubkeyEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 26, 27 and 28 each read a different password prompt resource, and the
                    // default case reuses prompt_password from case 27.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.prompt_old_password), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ComposableSingletons$PubkeyEditorScreenKt singletons = ComposableSingletons$PubkeyEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.prompt_password), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ComposableSingletons$PubkeyEditorScreenKt singletons = ComposableSingletons$PubkeyEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.prompt_password_can_be_blank),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Catches every id that has no case of its own, so any byte outside 0 to 28 shows this
            // text instead of throwing.
            default: {
                ComposableSingletons$PubkeyEditorScreenKt singletons = ComposableSingletons$PubkeyEditorScreenKt.INSTANCE;
                if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds the text at run time, unlike the other cases: prompt_password, one
                    // space, then prompt_again. Both lookups run each time this branch executes.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(gapComposer, R.string.prompt_password) + " "
                            + RectKt.stringResource(gapComposer, R.string.prompt_again), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
