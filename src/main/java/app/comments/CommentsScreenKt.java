package app.comments;

import androidx.compose.ui.platform.b1_2;
import androidx.compose.ui.platform.o0_2;
import androidx.compose.ui.platform.v1_2;

import java.util.List;

import m0.a0_2;
import m0.b0_2;
import m0.s0_2;
import m0.v0_2;
import m0.w_2;

import app.groups.SelectableItem;

import app.compose.runtime.c2_2;
import app.compose.runtime.d2_2;
import app.compose.runtime.p1_2;
import app.compose.runtime.r1_2;
import app.compose.runtime.z0_2;

import q8.w0_2;

import ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel;

import theme.Colors;

import v.e1_2;
import v.f1_2;
import v.y0_2;

import viewmodel.SelectRangeJob;
import viewmodel.SelectableViewModel;

import y.d0_2;
import y.f0_2;
import y.h0_2;
import y.y_2;

public final class CommentsScreenKt
{
    public static final float smallPadding;
    public static final float largePadding;

    static
    {
        // largePadding is twice smallPadding. The 4 used as halfPadding in CommentItem is half of
        // smallPadding but is kept as a separate local.
        smallPadding = 8;
        largePadding = 16;
    }

    /**
     * Card showing an optional leading icon followed by the text.
     */
    public static final void TextCard(String text, a1.g_2 modifier, long containerColor, j1.c_2 imageVector, long textColor, long borderColor, o0.g_2 composer, int changed, int changed1) {
        a1.g_2 modifier2;
        j1.c_2 imageVector2;
        int dirty;
        w0_2.e(text, "text");
        o0.g_2 composerImpl = composer.q(-987418893);
        // Bit k of changed1 means argument k was omitted. An omitted argument's slot is set to 6
        // (6 for text, 48 for modifier, 3072 for imageVector), so it never counts as changed.
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= composerImpl.O(text) ? 4 : 2;
            }
        }
        int modifierDefault = changed1 & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.O(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 896) == 0) {
            // A color is only compared when its default bit in changed1 is clear. A defaulted
            // color is marked 2 here and its slot is cleared below once its value is settled.
            dirty |= (changed1 & 4) == 0 && composerImpl.j(containerColor) ? 256 : 128;
        }
        int imageVectorDefault = changed1 & 8;
        if (imageVectorDefault != 0) {
            dirty |= 3072;
            imageVector2 = imageVector;
        } else if ((changed & 7168) == 0) {
            imageVector2 = imageVector;
            dirty |= composerImpl.O(imageVector2) ? 2048 : 1024;
        } else {
            imageVector2 = imageVector;
        }
        if ((57344 & changed) == 0) {
            dirty |= (changed1 & 16) == 0 && composerImpl.j(textColor) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= (changed1 & 32) == 0 && composerImpl.j(borderColor) ? 131072 : 65536;
        }
        // Each parameter owns a 3-bit slot of dirty, starting at bit 1: text uses bits 1-3,
        // modifier 4-6, containerColor 7-9, imageVector 10-12, textColor 13-15 and borderColor
        // 16-18. A slot holds 2 when unchanged, 4 when changed and 6 when fixed by a default. The
        // mask 374491 keeps bit 0 plus two bits of each slot, and 74898 sets the "2" bit of all
        // six slots. So the XOR is zero only when bit 0 is clear and every slot reads 2 or 6; any
        // slot reading 4 makes the body run.
        if (((374491 & dirty) ^ 74898) != 0 || !composerImpl.t()) {
            // When bit 0 of changed is set and E() is false, defaulted colors keep the values
            // passed in instead of being recomputed; in both branches their slots are cleared.
            if ((changed & 1) != 0 && !composerImpl.E()) {
                composerImpl.o();
                if ((changed1 & 4) != 0) {
                    // -897 is ~896, which zeroes the containerColor slot (bits 7-9) so a
                    // default-supplied color is never reported onward as a caller value. -57345
                    // and -458753 do the same for bits 13-15 and 16-18.
                    dirty &= -897;
                }
                if ((changed1 & 16) != 0) {
                    dirty &= -57345;
                }
                if ((changed1 & 32) != 0) {
                    dirty &= -458753;
                }
            } else {
                composerImpl.p();
                if (modifierDefault != 0) {
                    modifier2 = a1.g_2.a_2.a;
                }
                if ((changed1 & 4) != 0) {
                    // containerColor must be resolved before textColor and borderColor, because
                    // both of their defaults are derived from it.
                    containerColor = composerImpl.n(m0.p_2.a_5).w();
                    dirty &= -897;
                }
                if (imageVectorDefault != 0) {
                    imageVector2 = null;
                }
                if ((changed1 & 16) != 0) {
                    // textColor and borderColor start from the same color derived from
                    // containerColor; textColor differs only by the 0.8f argument. Changing the
                    // container color alone therefore also moves both defaults.
                    textColor = f1.p_2.b(m0.p_2.a(composerImpl.n(m0.p_2.a_5), containerColor), 0.8f, 0.0f, 0.0f, 0.0f, 14);
                    dirty &= -57345;
                }
                if ((changed1 & 32) != 0) {
                    borderColor = m0.p_2.a(composerImpl.n(m0.p_2.a_5), containerColor);
                    dirty &= -458753;
                }
                composerImpl.N();
            }
            // The icon is tinted with textColor and the label is drawn with borderColor. These
            // final copies carry the resolved values into the card body.
            final long cardColor = containerColor;
            final j1.c_2 cardIcon = imageVector2;
            final long iconColor = textColor;
            final int cardDirty = dirty;
            final long labelColor = borderColor;
            final class CardContent extends wc.i_2 implements vc.q_2 {
                public CardContent() {
                    super(3);
                }

                @Override
                public Object y(Object p1, Object p2, Object p3) {
                    y.l_2 cardScope = (y.l_2) p1;
                    o0.g_2 contentComposer = (o0.g_2) p2;
                    int flags = ((Number) p3).intValue();
                    w0_2.e(cardScope, "$this$Card");
                    // This is the same skip check applied to the lambda's own flags: 81 keeps bit
                    // 0 and two bits of the second slot, and 16 marks that slot unchanged.
                    if (((flags & 81) ^ 16) == 0 && contentComposer.t()) {
                        contentComposer.z();
                    } else {
                        a1.g_2.a_2 modifierCompanion = a1.g_2.a_2.a;
                        a1.g_2 background = hd.b_2.c(modifierCompanion, cardColor, null, 2);
                        a1.g_2 rowModifier = e.i_2.C(background, smallPadding);
                        // Row
                        contentComposer.e(-1989997165);
                        q1.n_2 measurePolicy = y_2.a(y.c_2.b, a1.a_2.a_3.d, contentComposer, 0);
                        contentComposer.e(1376089394);
                        j2.b_2 density = contentComposer.n(o0_2.e_4);
                        j2.i_2 layoutDirection = contentComposer.n(o0_2.j_3);
                        v1_2 viewConfiguration = contentComposer.n(o0_2.n_3);
                        vc.a_2<s1.a_2> constructor = s1.a_2.a_3.b_4;
                        vc.q_2<r1_2<s1.a_2>, o0.g_2, Integer, lc.l_2> materializer = q1.k_2.a(rowModifier);
                        // If v() is not an o0.d_2, q() is called and the throw null after it ends
                        // the call with a NullPointerException, so nothing below runs in that
                        // case.
                        if (!(contentComposer.v() instanceof o0.d_2)) {
                            e.g_2.q();
                            throw null;
                        }
                        contentComposer.s();
                        if (contentComposer.m()) {
                            contentComposer.P(constructor);
                        } else {
                            contentComposer.F();
                        }
                        contentComposer.u();
                        a6.l_2.n(contentComposer, measurePolicy, s1.a_2.a_3.e_4);
                        a6.l_2.n(contentComposer, density, s1.a_2.a_3.d_4);
                        a6.l_2.n(contentComposer, layoutDirection, s1.a_2.a_3.f);
                        a6.l_2.n(contentComposer, viewConfiguration, s1.a_2.a_3.g);
                        contentComposer.h();
                        r1_2<s1.a_2> updater = new r1_2<>(contentComposer);
                        ((v0.b_2) (Object) materializer).y(updater, contentComposer, 0);
                        contentComposer.e(2058660585);
                        contentComposer.e(-326682362);
                        if (cardIcon != null) {
                            contentComposer.e(381322220);
                            // cardDirty >> 9 & 14 moves the imageVector slot (bits 10-12) into
                            // slot 0 of this call, and 48 marks the null second argument as fixed.
                            // cardDirty >> 3 & 7168 moves textColor (bits 13-15) to bits 10-12,
                            // the slot of the fourth argument, iconColor.
                            b0_2.b(cardIcon, null, null, iconColor, contentComposer, cardDirty >> 9 & 14 | 48 | cardDirty >> 3 & 7168, 4);
                            // The 4-unit gap is emitted only together with an icon, so a card
                            // without an icon has no leading space.
                            f0_2.a(d0_2.i(modifierCompanion, 4), contentComposer, 6);
                            contentComposer.K();
                        } else {
                            contentComposer.e(381322454);
                            contentComposer.K();
                        }
                        a1.a_2.c_2 centerVertically = a1.a_2.a_3.e;
                        h0_2 textModifier = new h0_2(centerVertically, b1_2.b);
                        modifierCompanion.F(textModifier);
                        // cardDirty & 14 passes the text slot straight through. cardDirty >> 9 &
                        // 896 moves borderColor (bits 16-18) into bits 7-9, the slot of the third
                        // argument, labelColor.
                        s0_2.b(text, textModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, contentComposer,
                                cardDirty & 14 | cardDirty >> 9 & 896, 64, 65528);
                        contentComposer.K();
                        contentComposer.K();
                        contentComposer.M();
                        contentComposer.K();
                        contentComposer.K();
                    }
                    return lc.l_2.a;
                }
            }
            // (dirty >> 3) & 14 shifts the modifier slot down to slot 0 of this call. 1572864 is 6
            // << 18, which marks the seventh argument, the card content, as fixed.
            i.a_2.c(modifier2, null, 0L, 0L, null, e.g_2.h(composerImpl, -819903856, true, new CardContent()), composerImpl, (dirty >> 3) & 14 | 1572864, 62);
        } else {
            composerImpl.z();
        }
        p1_2 endRestartGroup = composerImpl.x();
        if (endRestartGroup != null) {
            final a1.g_2 restartModifier = modifier2;
            final long restartContainerColor = containerColor;
            final j1.c_2 restartImageVector = imageVector2;
            final long restartTextColor = textColor;
            final long restartBorderColor = borderColor;
            final class TextCardRestart extends wc.i_2 implements vc.p_2 {
                public TextCardRestart() {
                    super(2);
                }

                @Override
                public Object U(Object p1, Object p2) {
                    o0.g_2 composer3 = (o0.g_2) p1;
                    ((Number) p2).intValue();
                    // Passing changed | 1 sets bit 0, so the skip check cannot pass on this rerun.
                    // changed1 is passed unchanged, so omitted arguments stay flagged as defaults;
                    // the same holds for every restart handler in this file.
                    CommentsScreenKt.TextCard(text, restartModifier, restartContainerColor, restartImageVector, restartTextColor, restartBorderColor, composer3, changed | 1, changed1);
                    return lc.l_2.a;
                }
            }
            endRestartGroup.a(new TextCardRestart());
        }
    }

    public static final void CommentItem(SelectableItem<Comment> comment, vc.a_2<lc.l_2> onItemSelectChange, vc.a_2<lc.l_2> onShowComment, vc.a_2<lc.l_2> onLongClick, o0.g_2 composer, int changed) {
        w0_2.e(comment, "comment");
        w0_2.e(onItemSelectChange, "onItemSelectChange");
        w0_2.e(onShowComment, "onShowComment");
        w0_2.e(onLongClick, "onLongClick");
        o0.g_2 composerImpl = composer.q(1412151210);
        // The checkbox reads selected through state, while the background reads comment.selected
        // directly; both come from the same comment.
        d2_2 state = androidx.appcompat.widget.p_2.u(comment, composerImpl, 8);
        boolean selected = comment.selected;
        m0.o colors = composerImpl.n(m0.p_2.a_5);
        composerImpl.e(-3687241);
        Object rememberedColor = composerImpl.f();
        Object empty = o0.g_2.a_2.b;
        // The highlight is computed only while the slot is empty, so it is taken from colors.t()
        // on first composition and kept afterwards even if colors changes.
        if (rememberedColor == empty) {
            long colorOut = f1.p_2.b(colors.t(), 0.2f, 0.0f, 0.0f, 0.0f, 14);
            f1.p_2 color = new f1.p_2(colorOut);
            composerImpl.G(color);
            rememberedColor = color;
        }
        composerImpl.K();
        long colorOut2 = ((f1.p_2) rememberedColor).a;
        // Selected rows animate toward the cached highlight and other rows toward colors.w(),
        // using the spec built from 150.
        d2_2<f1.p_2> animateColorAsState = t.g_2.a(selected ? colorOut2 : colors.w(), e.g_2.E(150, 0, null, 6), null, composerImpl, 48, 4);
        a1.g_2.a_2 companion4 = a1.g_2.a_2.a;
        a1.g_2 combinedClickable = d0_2.f(companion4, 0.0f, 1);
        w0_2.e(combinedClickable, "$this$combinedClickable");
        b1_2 noInspectorInfo = b1_2.b;
        // Taps and long presses anywhere on the row go to onItemSelectChange and onLongClick, the
        // same callbacks the checkbox and the list use.
        a1.g_2 backgroundColor = hd.b_2.c(a1.f_2.a(combinedClickable, noInspectorInfo, new v.i_2(true, null, null, null, onLongClick, null, onItemSelectChange)),
                ((f1.p_2) ((u.j_2) animateColorAsState).getValue()).a, null, 2);
        float padding = smallPadding;
        a1.g_2 modifier = e.i_2.C(backgroundColor, padding);
        a1.a_2.c_2 vertical = a1.a_2.a_3.e;
        // Row
        composerImpl.e(-1989997165);
        y.c_2.c_3 arrangement = y.c_2.b;
        q1.n_2 rowMeasurePolicy = y_2.a(arrangement, vertical, composerImpl, 0);
        composerImpl.e(1376089394);
        z0_2<j2.b_2> localDensity = o0_2.e_4;
        j2.b_2 density = composerImpl.n(localDensity);
        z0_2<j2.i_2> localLayoutDirectionKey = o0_2.j_3;
        j2.i_2 localLayoutDirection = composerImpl.n(localLayoutDirectionKey);
        z0_2<v1_2> localViewConfigurationKey = o0_2.n_3;
        v1_2 localViewConfiguration = composerImpl.n(localViewConfigurationKey);
        vc.a_2<s1.a_2> constructor = s1.a_2.a_3.b_4;
        vc.q_2<r1_2<s1.a_2>, o0.g_2, Integer, lc.l_2> materialize1 = q1.k_2.a(modifier);
        if (!(composerImpl.v() instanceof o0.d_2)) {
            e.g_2.q();
            throw null;
        }
        composerImpl.s();
        if (composerImpl.m()) {
            composerImpl.P(constructor);
        } else {
            composerImpl.F();
        }
        composerImpl.u();
        vc.p_2<s1.a_2, q1.n_2, lc.l_2> setMeasurePolicy = s1.a_2.a_3.e_4;
        a6.l_2.n(composerImpl, rowMeasurePolicy, setMeasurePolicy);
        vc.p_2<s1.a_2, j2.b_2, lc.l_2> setDensity = s1.a_2.a_3.d_4;
        a6.l_2.n(composerImpl, density, setDensity);
        vc.p_2<s1.a_2, j2.i_2, lc.l_2> setLayoutDirection = s1.a_2.a_3.f;
        a6.l_2.n(composerImpl, localLayoutDirection, setLayoutDirection);
        vc.p_2<s1.a_2, v1_2, lc.l_2> setViewConfiguration = s1.a_2.a_3.g;
        a6.l_2.n(composerImpl, localViewConfiguration, setViewConfiguration);
        composerImpl.h();
        r1_2<s1.a_2> skippableUpdater1 = new r1_2<>(composerImpl);
        ((v0.b_2) (Object) materialize1).y(skippableUpdater1, composerImpl, 0);
        composerImpl.e(2058660585);
        composerImpl.e(-326682362);
        // The weight must be greater than zero. With the literal 1.0F this check always passes,
        // but it guards any other value put here.
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
        }
        y.q_2 weight = new y.q_2(1.0F, true, noInspectorInfo);
        float halfPadding = 4;
        a1.g_2 modifier1 = e.i_2.E(weight, 0.0f, 0.0f, halfPadding, 0.0f, 11);
        // Column
        composerImpl.e(-1113030915);
        q1.n_2 columnMeasurePolicy = y.k_2.a(y.c_2.c, a1.a_2.a_3.f, composerImpl, 0);
        composerImpl.e(1376089394);
        j2.b_2 density2 = composerImpl.n(localDensity);
        j2.i_2 localLayoutDirection2 = composerImpl.n(localLayoutDirectionKey);
        v1_2 localViewConfiguration2 = composerImpl.n(localViewConfigurationKey);
        vc.q_2<r1_2<s1.a_2>, o0.g_2, Integer, lc.l_2> materialize2 = q1.k_2.a(modifier1);
        if (!(composerImpl.v() instanceof o0.d_2)) {
            e.g_2.q();
            throw null;
        }
        composerImpl.s();
        if (composerImpl.m()) {
            composerImpl.P(constructor);
        } else {
            composerImpl.F();
        }
        composerImpl.u();
        a6.l_2.n(composerImpl, columnMeasurePolicy, setMeasurePolicy);
        a6.l_2.n(composerImpl, density2, setDensity);
        a6.l_2.n(composerImpl, localLayoutDirection2, setLayoutDirection);
        a6.l_2.n(composerImpl, localViewConfiguration2, setViewConfiguration);
        composerImpl.h();
        r1_2<s1.a_2> skippableUpdater2 = new r1_2<>(composerImpl);
        ((v0.b_2) (Object) materialize2).y(skippableUpdater2, composerImpl, 0);
        composerImpl.e(2058660585);
        composerImpl.e(276693625);
        String msg = comment.item.msg;
        // A null message is drawn as an empty string, so the text call never receives null.
        String commentText = msg == null ? "" : msg;
        z0_2<v0_2> localTypography = m0.w0_2.a_5;
        s0_2.b(commentText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composerImpl.n(localTypography).j, composerImpl, 0, 64,
                32766);
        // The attachments line is emitted only when attachments is non-null; an empty string still
        // produces a padded line.
        if (comment.item.attachments != null) {
            composerImpl.e(-1098935711);
            String attachments = comment.item.attachments;
            a1.g_2 attachmentsPadding = e.i_2.E(companion4, 0.0f, halfPadding, 0.0f, 0.0f, 13);
            w0_2.e(attachmentsPadding, "<this>");
            s0_2.b(attachments, e.j_2.C(attachmentsPadding, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 12283),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composerImpl, 48, 64, 65532);
            composerImpl.K();
        } else {
            composerImpl.e(-1098935538);
            composerImpl.K();
        }
        // Row with the date
        composerImpl.e(-1989997165);
        q1.n_2 dateMeasurePolicy = y_2.a(arrangement, a1.a_2.a_3.d, composerImpl, 0);
        composerImpl.e(1376089394);
        j2.b_2 density3 = composerImpl.n(localDensity);
        j2.i_2 localLayoutDirection3 = composerImpl.n(localLayoutDirectionKey);
        v1_2 localViewConfiguration3 = composerImpl.n(localViewConfigurationKey);
        vc.q_2<r1_2<s1.a_2>, o0.g_2, Integer, lc.l_2> materialize3 = q1.k_2.a(companion4);
        if (!(composerImpl.v() instanceof o0.d_2)) {
            e.g_2.q();
            throw null;
        }
        composerImpl.s();
        if (composerImpl.m()) {
            composerImpl.P(constructor);
        } else {
            composerImpl.F();
        }
        composerImpl.u();
        a6.l_2.n(composerImpl, dateMeasurePolicy, setMeasurePolicy);
        a6.l_2.n(composerImpl, density3, setDensity);
        a6.l_2.n(composerImpl, localLayoutDirection3, setLayoutDirection);
        a6.l_2.n(composerImpl, localViewConfiguration3, setViewConfiguration);
        composerImpl.h();
        r1_2<s1.a_2> skippableUpdater3 = new r1_2<>(composerImpl);
        ((v0.b_2) (Object) materialize3).y(skippableUpdater3, composerImpl, 0);
        composerImpl.e(2058660585);
        composerImpl.e(-326682362);
        String date = comment.item.date;
        x1.q_2 dateStyle = composerImpl.n(localTypography).k;
        s0_2.b(date, e.i_2.E(companion4, 0.0f, padding, 0.0f, 0.0f, 13), f1.p_2.b(composerImpl.n(m0.r_2.a_5).a, 0.5f, 0.0f, 0.0f, 0.0f, 14), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, null, dateStyle, composerImpl, 48, 64, 32760);
        composerImpl.K();
        composerImpl.K();
        composerImpl.M();
        composerImpl.K();
        composerImpl.K();
        composerImpl.K();
        composerImpl.K();
        composerImpl.M();
        composerImpl.K();
        composerImpl.K();
        a1.g_2 modifier6 = e.i_2.C(companion4, halfPadding);
        w0_2.e(modifier6, "<this>");
        a1.g_2 iconModifier = modifier6.F(new h0_2(vertical, noInspectorInfo));
        // (changed >> 6) & 14 moves the onShowComment slot (bits 7-9) into slot 0 of this call.
        a0_2.a(onShowComment, iconModifier, false, null, ComposableSingletons.ShowCommentIcon, composerImpl, (changed >> 6) & 14, 12);
        boolean checked = ((SelectableItem) state.getValue()).selected;
        composerImpl.e(-3686930);
        boolean callbackChanged = composerImpl.O(onItemSelectChange);
        Object onCheckedChange = composerImpl.f();
        // The handler is rebuilt only when O(onItemSelectChange) is true or the slot is empty;
        // otherwise the stored one is reused.
        if (callbackChanged || onCheckedChange == empty) {
            final class CheckedChangeHandler extends wc.i_2 implements vc.l_2 {
                public CheckedChangeHandler() {
                    super(1);
                }

                @Override
                public Object f(Object p1) {
                    ((Boolean) p1).booleanValue();
                    // The checked value is ignored. The checkbox only notifies the caller, which
                    // owns the selected flag, so the box flips only once the item in the list is
                    // replaced.
                    onItemSelectChange.m();
                    return lc.l_2.a;
                }
            }
            onCheckedChange = new CheckedChangeHandler();
            composerImpl.G(onCheckedChange);
        }
        composerImpl.K();
        m0.m_2.a(checked, (vc.l_2) onCheckedChange, new h0_2(vertical, noInspectorInfo), false, null, null, composerImpl, 0, 56);
        composerImpl.K();
        composerImpl.K();
        composerImpl.M();
        composerImpl.K();
        composerImpl.K();
        p1_2 endRestartGroup = composerImpl.x();
        if (endRestartGroup != null) {
            final class CommentItemRestart extends wc.i_2 implements vc.p_2 {
                public CommentItemRestart() {
                    super(2);
                }

                @Override
                public Object U(Object p1, Object p2) {
                    o0.g_2 composer3 = (o0.g_2) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.CommentItem(comment, onItemSelectChange, onShowComment, onLongClick, composer3, changed | 1);
                    return lc.l_2.a;
                }
            }
            endRestartGroup.a(new CommentItemRestart());
        }
    }

    public static final void Caption(String text, a1.g_2 modifier, o0.g_2 composer, int changed, int changed1) {
        a1.g_2 modifier2;
        int dirty;
        w0_2.e(text, "text");
        o0.g_2 composerImpl = composer.q(-1326074179);
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= composerImpl.O(text) ? 4 : 2;
            }
        }
        int modifierDefault = changed1 & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.O(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // With two slots the mask is 91 and the target is 18. Dirty 18 (both slots 2) gives 18 &
        // 91 = 18 and XOR 0, so the body may be skipped; dirty 20 (text reported as 4) gives 16
        // and XOR 2, so it runs.
        if (((dirty & 91) ^ 18) != 0 || !composerImpl.t()) {
            if (modifierDefault != 0) {
                modifier2 = a1.g_2.a_2.a;
            }
            s0_2.b(text, modifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composerImpl.n(m0.w0_2.a_5).f, composerImpl, (dirty & 14) | (dirty & 112), 64, 32764);
        } else {
            composerImpl.z();
        }
        p1_2 endRestartGroup = composerImpl.x();
        if (endRestartGroup != null) {
            final a1.g_2 restartModifier = modifier2;
            final class CaptionRestart extends wc.i_2 implements vc.p_2 {
                public CaptionRestart() {
                    super(2);
                }

                @Override
                public Object U(Object p1, Object p2) {
                    o0.g_2 composer3 = (o0.g_2) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.Caption(text, restartModifier, composer3, changed | 1, changed1);
                    return lc.l_2.a;
                }
            }
            endRestartGroup.a(new CaptionRestart());
        }
    }

    public static final void CommentsContent(CommentsViewModel viewModel, vc.l_2<? super String, lc.l_2> onShowComment, o0.g_2 composer, int changed) {
        w0_2.e(viewModel, "viewModel");
        w0_2.e(onShowComment, "onShowComment");
        o0.g_2 composerImpl = composer.q(680798901);
        final class ItemClickHandler extends wc.i_2 implements vc.l_2 {
            public ItemClickHandler() {
                super(1);
            }

            @Override
            public Object f(Object p1) {
                int index = ((Number) p1).intValue();
                SelectableViewModel vm = viewModel;
                // The long-click handler below sets selectionMode to 1 or 2. While it is nonzero,
                // a tap launches SelectRangeJob with the tapped index instead of toggling a single
                // item, and this handler never resets the mode.
                if (vm.selectionMode != 0) {
                    // A range selection was started by a long click
                    fd.j_2.i(e.j_2.A(vm), vm.dispatcher, 0, new SelectRangeJob(vm, index, null), 2, null);
                } else {
                    // The index must lie within vm.items, or get throws. The item is not mutated:
                    // a new SelectableItem with the flipped flag is written back at the same
                    // index, and then onSelectionChanged receives the new state.
                    SelectableItem item = (SelectableItem) vm.items.m().c.get(index);
                    SelectableItem toggled = new SelectableItem<>(item.item, !item.selected);
                    vm.items.set(index, toggled);
                    vm.onSelectionChanged(toggled.selected);
                }
                return lc.l_2.a;
            }
        }
        final class ItemLongClickHandler extends wc.i_2 implements vc.l_2 {
            public ItemLongClickHandler() {
                super(1);
            }

            @Override
            public Object f(Object p1) {
                int index = ((Number) p1).intValue();
                SelectableViewModel vm = viewModel;
                SelectableItem item = (SelectableItem) vm.items.m().c.get(index);
                // The long-pressed index becomes the anchor in selectionStart. selectionMode
                // records the anchor's state before the toggle: 2 if it was selected, 1 if not. A
                // later tap then takes the range path above.
                vm.selectionStart = index;
                boolean wasSelected = item.selected;
                vm.selectionMode = wasSelected ? 2 : 1;
                // Like a tap, a long press also flips the anchor item itself.
                SelectableItem toggled = new SelectableItem<>(item.item, !wasSelected);
                vm.items.set(index, toggled);
                vm.onSelectionChanged(toggled.selected);
                return lc.l_2.a;
            }
        }
        // changed & 112 keeps only the onShowComment slot, which is second in both calls. The two
        // handlers are new objects on every call, so their slots are left at 0.
        CommentsColumn(viewModel.items, onShowComment, new ItemClickHandler(), new ItemLongClickHandler(), composerImpl, changed & 112);
        p1_2 endRestartGroup = composerImpl.x();
        if (endRestartGroup != null) {
            final class CommentsContentRestart extends wc.i_2 implements vc.p_2 {
                public CommentsContentRestart() {
                    super(2);
                }

                @Override
                public Object U(Object p1, Object p2) {
                    o0.g_2 composer3 = (o0.g_2) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.CommentsContent(viewModel, onShowComment, composer3, changed | 1);
                    return lc.l_2.a;
                }
            }
            endRestartGroup.a(new CommentsContentRestart());
        }
    }

    public static final void CommentsColumn(List<SelectableItem<Comment>> comments, vc.l_2<? super String, lc.l_2> onShowComment, vc.l_2<? super Integer, lc.l_2> onItemSelectChange, vc.l_2<? super Integer, lc.l_2> onLongClick, o0.g_2 composer, int changed) {
        w0_2.e(comments, "comments");
        w0_2.e(onShowComment, "onShowComment");
        w0_2.e(onItemSelectChange, "onItemSelectChange");
        w0_2.e(onLongClick, "onLongClick");
        o0.g_2 composerImpl = composer.q(-568217912);
        a1.g_2.a_2 companion = a1.g_2.a_2.a;
        final class ListContent extends wc.i_2 implements vc.l_2 {
            public ListContent() {
                super(1);
            }

            @Override
            public Object f(Object p1) {
                z.g_2 listScope = (z.g_2) p1;
                w0_2.e(listScope, "$this$LazyColumn");
                // comments.size() entries are declared, and CommentListItem receives the same list
                // and callbacks plus changed.
                listScope.a(comments.size(), null, (vc.r_2) e.g_2.i(-985537611, true, new CommentListItem(comments, onItemSelectChange, changed, onLongClick, onShowComment)));
                return lc.l_2.a;
            }
        }
        z.c_2.a(d0_2.e(companion, 0.0f, 1), null, null, false, null, null, null, new ListContent(), composerImpl, 6, 126);
        // The empty-list message is drawn after the list and fills the same size, only when
        // comments is empty.
        if (comments.isEmpty()) {
            composerImpl.e(-568217204);
            a1.g_2 modifier = d0_2.e(companion, 0.0f, 1);
            // Box
            composerImpl.e(-1990474327);
            q1.n_2 boxMeasurePolicy = y.e_2.d(a1.a_2.a_3.b, false, composerImpl, 0);
            composerImpl.e(1376089394);
            j2.b_2 density = composerImpl.n(o0_2.e_4);
            j2.i_2 localLayoutDirection = composerImpl.n(o0_2.j_3);
            v1_2 localViewConfiguration = composerImpl.n(o0_2.n_3);
            vc.a_2<s1.a_2> constructor = s1.a_2.a_3.b_4;
            vc.q_2<r1_2<s1.a_2>, o0.g_2, Integer, lc.l_2> materialize1 = q1.k_2.a(modifier);
            if (!(composerImpl.v() instanceof o0.d_2)) {
                e.g_2.q();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.m()) {
                composerImpl.P(constructor);
            } else {
                composerImpl.F();
            }
            composerImpl.u();
            a6.l_2.n(composerImpl, boxMeasurePolicy, s1.a_2.a_3.e_4);
            a6.l_2.n(composerImpl, density, s1.a_2.a_3.d_4);
            a6.l_2.n(composerImpl, localLayoutDirection, s1.a_2.a_3.f);
            a6.l_2.n(composerImpl, localViewConfiguration, s1.a_2.a_3.g);
            composerImpl.h();
            r1_2<s1.a_2> skippableUpdater1 = new r1_2<>(composerImpl);
            ((v0.b_2) (Object) materialize1).y(skippableUpdater1, composerImpl, 0);
            composerImpl.e(2058660585);
            composerImpl.e(-1253629305);
            String string = e.g_2.z(ru.nordetia.vkhelper.R.string.list_is_empty, composerImpl);
            a1.a_2 centerAlignment = a1.a_2.a_3.c;
            s0_2.b(string, new y.d_2(centerAlignment, false, b1_2.b), 0L, 0L, null, null, null, 0L, null, new g2.b_2(3), 0L, 0, false, 0,
                    null, null, composerImpl, 1073741824, 64, 65020);
            composerImpl.K();
            composerImpl.K();
            composerImpl.M();
            composerImpl.K();
            composerImpl.K();
            composerImpl.K();
        } else {
            composerImpl.e(-568216939);
            composerImpl.K();
        }
        p1_2 endRestartGroup = composerImpl.x();
        if (endRestartGroup != null) {
            final class CommentsColumnRestart extends wc.i_2 implements vc.p_2 {
                public CommentsColumnRestart() {
                    super(2);
                }

                @Override
                public Object U(Object p1, Object p2) {
                    o0.g_2 composer3 = (o0.g_2) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.CommentsColumn(comments, onShowComment, onItemSelectChange, onLongClick, composer3, changed | 1);
                    return lc.l_2.a;
                }
            }
            endRestartGroup.a(new CommentsColumnRestart());
        }
    }

    public static final void TitledRow(String title, a1.g_2 modifier, String subtitle, o0.g_2 composer, int changed, int changed1) {
        a1.g_2 modifier2;
        String subtitle2;
        int dirty;
        w0_2.e(title, "title");
        o0.g_2 composerImpl = composer.q(1411078005);
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= composerImpl.O(title) ? 4 : 2;
            }
        }
        int modifierDefault = changed1 & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.O(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int subtitleDefault = changed1 & 4;
        if (subtitleDefault != 0) {
            dirty |= 384;
            subtitle2 = subtitle;
        } else if ((changed & 896) == 0) {
            subtitle2 = subtitle;
            dirty |= composerImpl.O(subtitle2) ? 256 : 128;
        } else {
            subtitle2 = subtitle;
        }
        // This is the same check over three slots: 731 keeps bit 0 plus two bits each of title,
        // modifier and subtitle, and 146 is 2 + 16 + 128, meaning all three are reported
        // unchanged.
        if (((dirty & 731) ^ 146) != 0 || !composerImpl.t()) {
            if (modifierDefault != 0) {
                modifier2 = a1.g_2.a_2.a;
            }
            if (subtitleDefault != 0) {
                // subtitle defaults to null, and a null subtitle emits no second line of text.
                subtitle2 = null;
            }
            a1.g_2 background = hd.b_2.c(modifier2, composerImpl.n(m0.p_2.a_5).w(), null, 2);
            NoOpAction noOp = NoOpAction.Instance;
            w0_2.e(background, "$this$clickable");
            // The column receives NoOpAction as its click action, so taps on it do nothing.
            a1.g_2 clickable = a1.f_2.a(background, b1_2.b, new v.e_2(false, null, null, noOp));
            y.c_2.d_2 spaceBetween = y.c_2.e;
            // Column
            composerImpl.e(-1113030915);
            q1.n_2 columnMeasurePolicy = y.k_2.a(spaceBetween, a1.a_2.a_3.f, composerImpl, 0);
            composerImpl.e(1376089394);
            j2.b_2 density = composerImpl.n(o0_2.e_4);
            j2.i_2 localLayoutDirection = composerImpl.n(o0_2.j_3);
            v1_2 localViewConfiguration = composerImpl.n(o0_2.n_3);
            vc.a_2<s1.a_2> constructor = s1.a_2.a_3.b_4;
            vc.q_2<r1_2<s1.a_2>, o0.g_2, Integer, lc.l_2> materialize1 = q1.k_2.a(clickable);
            if (!(composerImpl.v() instanceof o0.d_2)) {
                e.g_2.q();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.m()) {
                composerImpl.P(constructor);
            } else {
                composerImpl.F();
            }
            composerImpl.u();
            a6.l_2.n(composerImpl, columnMeasurePolicy, s1.a_2.a_3.e_4);
            a6.l_2.n(composerImpl, density, s1.a_2.a_3.d_4);
            a6.l_2.n(composerImpl, localLayoutDirection, s1.a_2.a_3.f);
            a6.l_2.n(composerImpl, localViewConfiguration, s1.a_2.a_3.g);
            composerImpl.h();
            r1_2<s1.a_2> skippableUpdater1 = new r1_2<>(composerImpl);
            ((v0.b_2) (Object) materialize1).y(skippableUpdater1, composerImpl, 0);
            composerImpl.e(2058660585);
            composerImpl.e(276693625);
            a1.a_2.b_2 start = a1.a_2.a_3.g;
            y.p_2 titleModifier = new y.p_2(start, b1_2.b);
            s0_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composerImpl.n(m0.w0_2.a_5).h, composerImpl,
                    dirty & 14, 64, 32764);
            if (subtitle2 != null) {
                composerImpl.e(1656769206);
                // dirty >> 6 & 14 moves the subtitle slot (bits 7-9) into slot 0 of this call.
                s0_2.b(subtitle2, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composerImpl.n(m0.w0_2.a_5).i,
                        composerImpl, dirty >> 6 & 14, 64, 32764);
                composerImpl.K();
            } else {
                composerImpl.e(1656769384);
                composerImpl.K();
            }
            // The divider shares titleModifier with the texts and is offset by smallPadding.
            m0.f0_2.a(e.i_2.E(titleModifier, 0.0f, smallPadding, 0.0f, 0.0f, 13), 0L, 0.0f, composerImpl, 0, 6);
            composerImpl.K();
            composerImpl.K();
            composerImpl.M();
            composerImpl.K();
            composerImpl.K();
        } else {
            composerImpl.z();
        }
        p1_2 endRestartGroup = composerImpl.x();
        if (endRestartGroup != null) {
            final a1.g_2 restartModifier = modifier2;
            final String restartSubtitle = subtitle2;
            final class TitledRowRestart extends wc.i_2 implements vc.p_2 {
                public TitledRowRestart() {
                    super(2);
                }

                @Override
                public Object U(Object p1, Object p2) {
                    o0.g_2 composer2 = (o0.g_2) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.TitledRow(title, restartModifier, restartSubtitle, composer2, changed | 1, changed1);
                    return lc.l_2.a;
                }
            }
            endRestartGroup.a(new TitledRowRestart());
        }
    }

    public static final void ArchiveScreen(vc.a_2<lc.l_2> onTakeFileClick, vc.a_2<lc.l_2> onRequestDataClick, o0.g_2 composer, int changed) {
        w0_2.e(onTakeFileClick, "onTakeFileClick");
        w0_2.e(onRequestDataClick, "onRequestDataClick");
        o0.g_2 composerImpl = composer.q(-499337266);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composerImpl.O(onTakeFileClick) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.O(onRequestDataClick) ? 32 : 16;
        }
        // This is the same two-slot check as in Caption, applied to the two callback slots.
        if (((dirty & 91) ^ 18) != 0 || !composerImpl.t()) {
            composerImpl.e(122203352);
            f1_2 scrollState = (f1_2) i8.a_2.k(new Object[0], f1_2.g, null, new y0_2(0), composerImpl, 4);
            composerImpl.K();
            composerImpl.e(-3687241);
            Object rememberedCaption = composerImpl.f();
            Object empty = o0.g_2.a_2.b;
            // These modifiers depend only on constants, so they are built once while the slot is
            // empty and reused on every later call.
            if (rememberedCaption == empty) {
                rememberedCaption = e.i_2.E(a1.g_2.a_2.a, 0.0f, 0.0f, 0.0f, smallPadding, 7);
                composerImpl.G(rememberedCaption);
            }
            composerImpl.K();
            a1.g_2 captionModifier = (a1.g_2) rememberedCaption;
            composerImpl.e(-3687241);
            Object rememberedCard = composerImpl.f();
            if (rememberedCard == empty) {
                rememberedCard = e.i_2.E(d0_2.f(a1.g_2.a_2.a, 0.0f, 1), 0.0f, 0.0f, 0.0f, smallPadding, 7);
                composerImpl.G(rememberedCard);
            }
            composerImpl.K();
            a1.g_2 cardModifier = (a1.g_2) rememberedCard;
            y.c_2.d_2 arrangement = y.c_2.e;
            float verticalPadding = smallPadding;
            float horizontalPadding = largePadding;
            a1.g_2 modifier = a1.g_2.a_2.a;
            a1.g_2 fillSize = d0_2.e(modifier, 0.0f, 1);
            w0_2.e(fillSize, "<this>");
            w0_2.e(scrollState, "state");
            a1.g_2 columnModifier = e.i_2.D(a1.f_2.a(fillSize, b1_2.b, new e1_2(true, scrollState, true, null, false)), horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding);
            // Scrollable column
            composerImpl.e(-1113030915);
            q1.n_2 columnMeasurePolicy = y.k_2.a(arrangement, a1.a_2.a_3.f, composerImpl, 0);
            composerImpl.e(1376089394);
            j2.b_2 density = composerImpl.n(o0_2.e_4);
            j2.i_2 localLayoutDirection = composerImpl.n(o0_2.j_3);
            v1_2 localViewConfiguration = composerImpl.n(o0_2.n_3);
            vc.a_2<s1.a_2> constructor = s1.a_2.a_3.b_4;
            vc.q_2<r1_2<s1.a_2>, o0.g_2, Integer, lc.l_2> materialize1 = q1.k_2.a(columnModifier);
            if (!(composerImpl.v() instanceof o0.d_2)) {
                e.g_2.q();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.m()) {
                composerImpl.P(constructor);
            } else {
                composerImpl.F();
            }
            composerImpl.u();
            a6.l_2.n(composerImpl, columnMeasurePolicy, s1.a_2.a_3.e_4);
            a6.l_2.n(composerImpl, density, s1.a_2.a_3.d_4);
            a6.l_2.n(composerImpl, localLayoutDirection, s1.a_2.a_3.f);
            a6.l_2.n(composerImpl, localViewConfiguration, s1.a_2.a_3.g);
            composerImpl.h();
            r1_2<s1.a_2> skippableUpdater1 = new r1_2<>(composerImpl);
            ((v0.b_2) (Object) materialize1).y(skippableUpdater1, composerImpl, 0);
            composerImpl.e(2058660585);
            composerImpl.e(276693625);
            composerImpl.e(-3687241);
            Object rememberedButton = composerImpl.f();
            // The start-aligned, padded button modifier is built once and shared by both buttons
            // below.
            if (rememberedButton == empty) {
                a1.a_2.b_2 horizontalAlignment = a1.a_2.a_3.g;
                y.p_2 alignStart = new y.p_2(horizontalAlignment, b1_2.b);
                modifier.F(alignStart);
                rememberedButton = e.i_2.E(alignStart, 0.0f, 0.0f, 0.0f, horizontalPadding, 7);
                composerImpl.G(rememberedButton);
            }
            composerImpl.K();
            a1.g_2 secondaryButtonModifier = (a1.g_2) rememberedButton;
            // 48 marks the remembered captionModifier as fixed, and changed1 of 0 means both
            // arguments are used as given.
            Caption(e.g_2.z(ru.nordetia.vkhelper.R.string.txt_comments_step1, composerImpl), captionModifier, composerImpl, 48, 0);
            String string = e.g_2.z(ru.nordetia.vkhelper.R.string.txt_comments_no_api, composerImpl);
            j1.c_2 infoIcon = androidx.navigation.t_2.w;
            // The icon is built on first use and stored in a static field, so later calls on any
            // screen reuse the same instance. The path is rebuilt only while the field is null.
            if (infoIcon == null) {
                j1.c_2.a_2 iconBuilder = new j1.c_2.a_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, 96);
                long color = f1.p_2.c;
                f1.h0_2 fill = new f1.h0_2(color, null);
                c2_2 addPath = new c2_2(1);
                addPath.l(12.0f, 2.0f);
                addPath.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                addPath.p(4.48f, 10.0f, 10.0f, 10.0f);
                addPath.p(10.0f, -4.48f, 10.0f, -10.0f);
                addPath.o(17.52f, 2.0f, 12.0f, 2.0f);
                addPath.c();
                addPath.l(13.0f, 17.0f);
                addPath.i(-2.0f);
                addPath.r(-6.0f);
                addPath.i(2.0f);
                addPath.r(6.0f);
                addPath.c();
                addPath.l(13.0f, 9.0f);
                addPath.i(-2.0f);
                addPath.k(11.0f, 7.0f);
                addPath.i(2.0f);
                addPath.r(2.0f);
                addPath.c();
                j1.c_2.a_2.a(iconBuilder, (List) addPath.a, 0, "", fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 0.0f, 0.0f, 14336);
                infoIcon = iconBuilder.c();
                androidx.navigation.t_2.w = infoIcon;
            }
            // changed1 of 48 sets bits 4 and 5, so textColor and borderColor fall back to defaults
            // derived from the container color and the 0L values are ignored. changed of 48 marks
            // cardModifier as fixed.
            TextCard(string, cardModifier, composerImpl.n(m0.p_2.a_5).c(), infoIcon, 0L, 0L, composerImpl, 48, 48);
            s0_2.b(e.g_2.z(ru.nordetia.vkhelper.R.string.txt_comments_get_from_vk_archive, composerImpl),
                    e.i_2.E(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    null, null, composerImpl, 48, 64, 65532);
            m0.a_2 buttonColors = m0.b_2.a.a(Colors.ButtonBackground, composerImpl.n(m0.p_2.a_5).j(), 0L, 0L, composerImpl, 12);
            // ((dirty >> 3) & 14) moves onRequestDataClick's slot into slot 0, and 48 marks the
            // remembered button modifier as fixed.
            c1.e_2.a(onRequestDataClick, secondaryButtonModifier, false, null, null, null, buttonColors, null, ComposableSingletons.RequestDataButton, composerImpl, ((dirty >> 3) & 14) | 48, 380);
            w_2.a(e.i_2.E(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7), 0L, 0.0f, 0.0f, composerImpl, 6, 14);
            Caption(e.g_2.z(ru.nordetia.vkhelper.R.string.txt_comments_step2, composerImpl), captionModifier, composerImpl, 48, 0);
            String string2 = e.g_2.z(ru.nordetia.vkhelper.R.string.txt_comments_uploading_archive_is_safe, composerImpl);
            j1.c_2 privacyIcon = w4.a_2.w;
            if (privacyIcon == null) {
                j1.c_2.a_2 iconBuilder2 = new j1.c_2.a_2("Filled.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, 96);
                long color2 = f1.p_2.c;
                f1.h0_2 fill2 = new f1.h0_2(color2, null);
                c2_2 addPath2 = new c2_2(1);
                addPath2.l(12.0f, 1.0f);
                addPath2.k(3.0f, 5.0f);
                addPath2.r(6.0f);
                addPath2.e(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                addPath2.e(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                addPath2.q(5.0f);
                addPath2.k(12.0f, 1.0f);
                addPath2.k(12.0f, 1.0f);
                addPath2.c();
                addPath2.l(11.0f, 7.0f);
                addPath2.i(2.0f);
                addPath2.r(2.0f);
                addPath2.i(-2.0f);
                addPath2.q(7.0f);
                addPath2.c();
                addPath2.l(11.0f, 11.0f);
                addPath2.i(2.0f);
                addPath2.r(6.0f);
                addPath2.i(-2.0f);
                addPath2.q(11.0f);
                addPath2.c();
                j1.c_2.a_2.a(iconBuilder2, (List) addPath2.a, 0, "", fill2, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 0.0f, 0.0f, 14336);
                privacyIcon = iconBuilder2.c();
                w4.a_2.w = privacyIcon;
            }
            TextCard(string2, cardModifier, composerImpl.n(m0.p_2.a_5).t(), privacyIcon, 0L, 0L, composerImpl, 48, 48);
            String string3 = e.g_2.z(ru.nordetia.vkhelper.R.string.txt_comments_upload_archive, composerImpl);
            a1.g_2 modifier3 = e.i_2.E(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7);
            a1.a_2.b_2 horizontalAlignment2 = a1.a_2.a_3.g;
            w0_2.e(modifier3, "<this>");
            s0_2.b(string3, modifier3.F(new y.p_2(horizontalAlignment2, b1_2.b)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composerImpl, 0, 64, 65532);
            // onTakeFileClick is already in slot 0, so dirty & 14 passes through directly, and 48
            // again marks the shared button modifier as fixed.
            c1.e_2.a(onTakeFileClick, secondaryButtonModifier, false, null, null, null, null, null, ComposableSingletons.TakeFileButton, composerImpl, (dirty & 14) | 48, 508);
            composerImpl.K();
            composerImpl.K();
            composerImpl.M();
            composerImpl.K();
            composerImpl.K();
        } else {
            composerImpl.z();
        }
        p1_2 endRestartGroup = composerImpl.x();
        if (endRestartGroup != null) {
            final class ArchiveScreenRestart extends wc.i_2 implements vc.p_2 {
                public ArchiveScreenRestart() {
                    super(2);
                }

                @Override
                public Object U(Object p1, Object p2) {
                    o0.g_2 composer2 = (o0.g_2) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.ArchiveScreen(onTakeFileClick, onRequestDataClick, composer2, changed | 1);
                    return lc.l_2.a;
                }
            }
            endRestartGroup.a(new ArchiveScreenRestart());
        }
    }

    /**
     * Click action of TitledRow that does nothing.
     */
    public static final class NoOpAction extends wc.i_2 implements vc.a_2 {
        /**
         * There is one shared instance, so every TitledRow gets the same action object.
         */
        public static final NoOpAction Instance = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public Object m() {
            return lc.l_2.a;
        }
    }
}
