/*
 * Renders one of thirty small composable bodies, chosen by the byte stored at construction: each
 * body is either a single Material 3 Text showing a string resource or a single Icon with a fixed
 * vector. Each instance is a Function2 called with a composer and an int of change flags. invoke
 * branches on $r8$classId, asks the composer whether to run, and then either emits its one element
 * or calls skipToGroupEnd. The byte is the only state held, so one instance can serve every call.
 * Values 0 through 28 have their own cases, and every other value, 29 included, falls to the
 * default content-copy icon.
 */
package org.talrelix.ui.screens.pubkeylist;

import androidx.biometric.ErrorUtils;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.geometry.RectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.MathKt;

import org.talrelix.R;

/**
 * The first argument must be a GapComposer and the second a non-null Integer. A composer of
 * another type fails the cast with ClassCastException, and a null flag value fails unboxing with
 * NullPointerException.
 */
public final class ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    // Selects which composable body this instance renders
    public final byte $r8$classId;

    /**
     * No range check is made, so any byte outside 0 to 28, negative values included, selects the
     * default branch when invoke runs.
     */
    public ComposableSingletons$PubkeyListScreenKt$$ExternalSyntheticLambda0(byte classId) {
        this.$r8$classId = classId;
    }

    /**
     * Returns Unit.INSTANCE on every path, whether the element was emitted or skipped, so the
     * caller cannot tell from the result which one happened.
     */
    @Override
    public final Object invoke(Object p0, final Object p1) {
        // The branch depends only on the stored byte. p0 and p1 are decoded the same way in every
        // case, so any change to that decoding has to be repeated in all thirty branches.
        switch (this.$r8$classId) {
            case 0: {
                // The cast to Composer is followed by a cast to GapComposer, because shouldExecute
                // and skipToGroupEnd are called on the GapComposer type.
                GapComposer composer = (GapComposer) (Composer) p0;
                // Only the two lowest bits of this value are read below.
                int changed = (Integer) p1;
                // The first argument is bit 0 of the flags, and the second is false only when the
                // low two bits equal 2. So changed = 2 gives (0, false), changed = 3 gives (1,
                // true), changed = 0 gives (0, true), and changed = 6 gives (0, false) because 6 &
                // 3 = 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The string is resolved through RectKt.stringResource with this same composer
                    // and is the only non-default Text argument. All other slots are nulls, zeros
                    // or false, and the trailing 262142 is the same in every Text case of this
                    // switch.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.title_pubkey_list), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Taken when shouldExecute returns false: nothing is emitted, and the composer
                    // is moved to the end of the current group rather than being left partway
                    // through it.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Lock icon with a null content description. Cases 7, 10 and 20 make the
                    // identical call, so editing this case leaves those three unchanged.
                    IconKt.Icon_ww6aTOc_2(RectKt.getLock(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This is the only case here that gives an icon a content description, read
                    // from button_navigate_up. It is also the only Icon call that passes 0 rather
                    // than 48 as the fifth argument.
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                            RectKt.stringResource(composer, R.string.button_navigate_up), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // FileDownload icon with no description; case 5 makes exactly the same call.
                    IconKt.Icon_ww6aTOc_2(MathKt.getFileDownload(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_export_private_pem. No other case uses this resource.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_export_private_pem), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same FileDownload call as case 3.
                    IconKt.Icon_ww6aTOc_2(MathKt.getFileDownload(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_export_private_encrypted, used only by this case.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_export_private_encrypted),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Lock icon again, identical to cases 1, 10 and 20.
                    IconKt.Icon_ww6aTOc_2(RectKt.getLock(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_delete. Case 16 repeats this exact call under a different
                    // selector.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_delete), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Delete icon taken from ErrorUtils.getDelete, with a null description; case
                    // 15 is identical.
                    IconKt.Icon_ww6aTOc_2(ErrorUtils.getDelete(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Third of the four identical lock-icon cases.
                    IconKt.Icon_ww6aTOc_2(RectKt.getLock(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Edit icon, which appears in no other case.
                    IconKt.Icon_ww6aTOc_2(MathKt.getEdit(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_unlock, used only here.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_unlock), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for prompt_password; case 24 emits the same text.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.prompt_password), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_generate.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_generate), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same delete icon as case 9.
                    IconKt.Icon_ww6aTOc_2(ErrorUtils.getDelete(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same pubkey_delete text as case 8.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_delete), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_import_button.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_import_button), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for prompt_nickname; case 23 emits the same text.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.prompt_nickname), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_copy_public.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_copy_public), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Last of the four identical lock-icon cases: 1, 7, 10 and 20.
                    IconKt.Icon_ww6aTOc_2(RectKt.getLock(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_import_encrypted_title.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_import_encrypted_title),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Add icon, which appears in no other case.
                    IconKt.Icon_ww6aTOc_2(MathKt.getAdd(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same prompt_nickname text as case 18.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.prompt_nickname), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same prompt_password text as case 13.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.prompt_password), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_import_new_password.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_import_new_password), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_import_confirm_password.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_import_confirm_password),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // ContentPaste icon with a null description.
                    IconKt.Icon_ww6aTOc_2(MathKt.getContentPaste(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text for pubkey_import_from_clipboard. This is the highest selector with its
                    // own case.
                    TextKt.Text_Nvy7gAk(RectKt.stringResource(composer, R.string.pubkey_import_from_clipboard),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Catches 29 and every other unmatched byte, for example 30 or -1. All of them render
            // the ContentCopy icon from ErrorUtils, so an unexpected selector draws this icon
            // instead of throwing.
            default: {
                GapComposer composer = (GapComposer) (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon_ww6aTOc_2(ErrorUtils.getContentCopy(), null, null, 0L, composer, 48, 12);
                } else {
                    // Same skip path as the other cases: a skipped default still has to close out
                    // its group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
