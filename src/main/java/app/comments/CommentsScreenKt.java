/*
 * Draws a comments list and a two-step archive import screen with Jetpack Compose by calling the
 * runtime's Composer directly. Each composable opens a restart group and folds its arguments into
 * a dirty bitmask. It then either emits nodes and child calls or jumps to the group end, and
 * registers a lambda that re-invokes it with the same arguments. CommentsContent turns taps and
 * long presses into edits of the view model's items list and anchor fields and hands them to
 * CommentsColumn, which lays out CommentItem rows lazily and adds a message when the list is
 * empty. ArchiveScreen stacks captions, cards, texts, buttons and a divider in a scrolling column,
 * building two icons once into static fields, and each composer start call is closed by a matching
 * end call in reverse order.
 */
package app.comments;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.ViewModelKt;

import java.util.List;


import app.groups.SelectableItem;
import app.ui.select.SelectionRangeCoroutineKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel;

import app.theme.ThemeColors;




/**
 * Every member is static: two padding constants, two icon fields filled on first use, the
 * composable functions and the NoOpAction singleton.
 */
public final class CommentsScreenKt
{
    /**
     * Assigned 8 in the static block. It pads the inside of TextCard and of each CommentItem row,
     * offsets the date text, spaces captions and cards in ArchiveScreen, and pads TitledRow's
     * progress indicator.
     */
    public static final float smallPadding;
    /**
     * Assigned 16. ArchiveScreen uses it for three of the scrolling column's four padding values
     * and as the fourth padding value under its buttons, texts and divider.
     */
    public static final float largePadding;

    /** The icons built below, kept once built (as the material icons keep theirs). */
    private static ImageVector infoIconCache;
    /**
     * Both icon fields start null and are assigned during the first ArchiveScreen composition.
     * Because they are static, that one built ImageVector is reused by every later composition.
     */
    private static ImageVector privacyIconCache;

    static
    {
        smallPadding = 8;
        largePadding = 16;
    }

    /**
     * Card showing an optional leading icon followed by the text.
     */
    public static final void TextCard(String text, Modifier modifier, long containerColor, ImageVector imageVector, long textColor, long borderColor, Composer composer, int changed, int changed1) {
        // dirty starts as changed and gains one 3-bit slot per parameter: text 14, modifier 112,
        // containerColor 896, imageVector 7168, textColor 57344, borderColor 458752. Inside a
        // slot, 2 means compared equal and 4 means different, each shifted left by 3 per position.
        // changed1 flags defaulted parameters: 2 modifier, 4 containerColor, 8 imageVector, 16
        // textColor, 32 borderColor. ArchiveScreen passes changed 48 and changed1 48, so its
        // modifier slot is taken as given and the last two colors come from the theme.
        Modifier modifier2;
        ImageVector imageVector2;
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer.startRestartGroup(-987418893);
        // A set bit 1 in changed1 fills the text slot with 6 without comparing, the same value a
        // defaulted slot gets further down (48 is 6 shifted by 3, 384 by 6, 3072 by 9).
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                // Reached only when the caller left the text slot empty. composer.changed records
                // text for the next pass and reports whether it differs from the recorded value.
                dirty |= composerImpl.changed(text) ? 4 : 2;
            }
        }
        int modifierDefault = changed1 & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 896) == 0) {
            // When containerColor is defaulted the && stops before composer.changed, so the slot
            // reads 128 (equal) and the color is not compared. textColor and borderColor below
            // follow the same rule with their own bits.
            dirty |= (changed1 & 4) == 0 && composerImpl.changed(containerColor) ? 256 : 128;
        }
        int imageVectorDefault = changed1 & 8;
        if (imageVectorDefault != 0) {
            dirty |= 3072;
            imageVector2 = imageVector;
        } else if ((changed & 7168) == 0) {
            imageVector2 = imageVector;
            dirty |= composerImpl.changed(imageVector2) ? 2048 : 1024;
        } else {
            imageVector2 = imageVector;
        }
        if ((57344 & changed) == 0) {
            dirty |= (changed1 & 16) == 0 && composerImpl.changed(textColor) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= (changed1 & 32) == 0 && composerImpl.changed(borderColor) ? 131072 : 65536;
        }
        // Worked case from ArchiveScreen with nothing changed: text 2, modifier 48, containerColor
        // 128, imageVector 1024, textColor 8192, borderColor 65536. Masked by 374491 these sum to
        // 74898, the XOR is 0, and a skipping composer jumps to the group end. A changed text puts
        // 4 in place of 2, and bit 1 from a restart call lies inside the mask, so either one makes
        // the body run.
        if (((374491 & dirty) ^ 74898) != 0 || !composerImpl.getSkipping()) {
            // When bit 0 of changed is set and getDefaultsInvalid() is false, defaulted colors keep the values
            // passed in instead of being recomputed; in both branches their slots are cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipCurrentGroup();
                if ((changed1 & 4) != 0) {
                    dirty &= -897;
                }
                if ((changed1 & 16) != 0) {
                    dirty &= -57345;
                }
                if ((changed1 & 32) != 0) {
                    dirty &= -458753;
                }
            } else {
                // Defaults are worked out between startDefaults and endDefaults. imageVector
                // defaults to null, which selects the empty icon branch in the card body.
                composerImpl.startDefaults();
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((changed1 & 4) != 0) {
                    // Resolved first because both colors below are derived from containerColor.
                    // With all three defaulted, the two colors come from contentColorFor of the
                    // theme background.
                    containerColor = ComposeCalls.background(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0));
                    dirty &= -897;
                }
                if (imageVectorDefault != 0) {
                    imageVector2 = null;
                }
                if ((changed1 & 16) != 0) {
                    // The default is the content color for containerColor passed to
                    // ComposeCalls.copy with 0.8f.
                    textColor = ComposeCalls.copy(ComposeCalls.contentColorFor(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), containerColor), 0.8f);
                    dirty &= -57345;
                }
                if ((changed1 & 32) != 0) {
                    borderColor = ComposeCalls.contentColorFor(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0), containerColor);
                    dirty &= -458753;
                }
                composerImpl.endDefaults();
            }
            // The card body composes later in its own scope, so the resolved values are copied
            // into finals it can capture. In the body, cardColor fills the row, textColor (as
            // iconColor) tints the icon, and borderColor (as labelColor) colors the text. Card
            // itself receives only modifier2 and the content; its other arguments are null.
            final long cardColor = containerColor;
            final ImageVector cardIcon = imageVector2;
            final long iconColor = textColor;
            final int cardDirty = dirty;
            final long labelColor = borderColor;
            // Content lambda that Card composes inside a ColumnScope: one row holding an optional
            // icon with a 4-wide spacer, then the text centered vertically.
            final class CardContent extends Lambda implements Function3 {
                public CardContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    ColumnScope cardScope = (ColumnScope) p1;
                    Composer contentComposer = (Composer) p2;
                    int flags = ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // Same skip idea as the outer test, applied to the flags Card passes in; when
                    // it holds, the row from the previous pass is kept.
                    if (((flags & 81) ^ 16) == 0 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // background comes before padding, so cardColor also fills the
                        // smallPadding margin around the row contents.
                        Modifier background = ComposeCalls.background(modifierCompanion, cardColor);
                        Modifier rowModifier = ComposeCalls.padding(background, smallPadding);
                        // Row
                        contentComposer.startReplaceableGroup(-1989997165);
                        // Children start at the leading edge and are top-aligned; the text
                        // overrides this with its own center alignment.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), contentComposer, 0);
                        contentComposer.startReplaceableGroup(1376089394);
                        // Density, layout direction and view configuration are read from
                        // composition locals and written onto the layout node below.
                        Density density = contentComposer.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection layoutDirection = contentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration viewConfiguration = contentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(rowModifier);
                        // If the applier is not an Applier, invalidApplier() is called and the throw null after it ends
                        // the call with a NullPointerException, so nothing below runs in that
                        // case.
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // On first insertion a node is built from the ComposeUiNode constructor;
                        // on later passes useNode takes the existing node, so its state carries
                        // over.
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(constructor);
                        } else {
                            contentComposer.useNode();
                        }
                        // The four node properties are set between disableReusing and
                        // enableReusing; ComposeCalls.set hands each value and its node setter to
                        // the composer.
                        contentComposer.disableReusing();
                        ComposeCalls.set(contentComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeCalls.set(contentComposer, density, ComposeUiNode.Companion.getSetDensity());
                        ComposeCalls.set(contentComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                        ComposeCalls.set(contentComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration());
                        contentComposer.enableReusing();
                        SkippableUpdater<ComposeUiNode> updater = (SkippableUpdater<ComposeUiNode>) ComposeCalls.skippableUpdater(contentComposer);
                        // The materializer applies rowModifier to the node through the skippable
                        // updater.
                        materializer.invoke(updater, contentComposer, 0);
                        contentComposer.startReplaceableGroup(2058660585);
                        contentComposer.startReplaceableGroup(-326682362);
                        // The icon and no-icon branches open groups with different keys, so
                        // switching between them replaces that part of the slot table instead of
                        // misreading it.
                        if (cardIcon != null) {
                            contentComposer.startReplaceableGroup(381322220);
                            // The icon has a null content description; the spacer after it leaves
                            // a 4-wide gap before the text.
                            ComposeCalls.icon(cardIcon, null, Modifier.Companion, iconColor, contentComposer, 0);
                            SpacerKt.Spacer(ComposeCalls.width(modifierCompanion, 4), contentComposer, 6);
                            contentComposer.endReplaceableGroup();
                        } else {
                            contentComposer.startReplaceableGroup(381322454);
                            contentComposer.endReplaceableGroup();
                        }
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        Modifier textModifier = RowScopeInstance.INSTANCE.align(Modifier.Companion, centerVertically);
                        // cardDirty & 14 passes on text's own slot bits, so the text call can
                        // reuse the comparison already made.
                        ComposeCalls.text(text, textModifier, labelColor, null, null, contentComposer, cardDirty & 14);
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        // endNode closes the row node, and the group ends around it unwind the
                        // earlier starts in reverse order.
                        contentComposer.endNode();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            }
            // (dirty >> 3) & 14 moves modifier's slot into Card's first slot. composableLambda
            // keeps one wrapper at this position and updates it with the new CardContent.
            CardKt.Card(modifier2, null, null, null, null, (Function3) ComposableLambdaKt.composableLambda(composerImpl, -819903856, true, new CardContent()), composerImpl, (dirty >> 3) & 14 | 196608, 30);
        } else {
            // On a skipped pass nothing is emitted and the previous card stays as it was.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the runtime may need to re-run this function
        // on its own; the lambda stored there re-enters with the same arguments.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The captures hold the values after defaults were resolved, which is what allows a
            // re-entry with bit 1 set to keep them as passed.
            final Modifier restartModifier = modifier2;
            final long restartContainerColor = containerColor;
            final ImageVector restartImageVector = imageVector2;
            final long restartTextColor = textColor;
            final long restartBorderColor = borderColor;
            final class TextCardRestart extends Lambda implements Function2 {
                public TextCardRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    // Only the composer is used; the second argument is read and dropped.
                    Composer composer3 = (Composer) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.TextCard(text, restartModifier, restartContainerColor, restartImageVector, restartTextColor, restartBorderColor, composer3, changed | 1, changed1);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new TextCardRestart());
        }
    }

    /**
     * Renders one list row: a weighted column with the message, optional attachments and date,
     * then an icon button that calls onShowComment and a checkbox tied to selection. No skip test
     * comes before the body, so each call emits the whole row again and rebuilds its modifiers.
     */
    public static final void CommentItem(SelectableItem<Comment> comment, Function0<Unit> onItemSelectChange, Function0<Unit> onShowComment, Function0<Unit> onLongClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(onItemSelectChange, "onItemSelectChange");
        Intrinsics.checkNotNullParameter(onShowComment, "onShowComment");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        Composer composerImpl = composer.startRestartGroup(1412151210);
        // Holds the latest comment in a State. The checkbox further down reads selected through
        // it, while the background animation reads comment directly.
        State state = SnapshotStateKt.rememberUpdatedState(comment, composerImpl, 8);
        boolean selected = comment.selected;
        ColorScheme colors = MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0);
        composerImpl.startReplaceableGroup(-3687241);
        Object rememberedColor = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The highlight is computed only while the slot is empty, so it is taken from ComposeCalls.primary(colors)
        // on first composition and kept afterwards even if colors changes.
        if (rememberedColor == empty) {
            long colorOut = ComposeCalls.copy(ComposeCalls.primary(colors), 0.2f);
            Long color = colorOut;
            composerImpl.updateRememberedValue(color);
            rememberedColor = color;
        }
        composerImpl.endReplaceableGroup();
        // Unboxes the remembered highlight, which the slot stores as a Long.
        long colorOut2 = (Long) rememberedColor;
        // Selected rows animate toward the cached highlight and other rows toward ComposeCalls.background(colors),
        // using the spec built from 150.
        State<Color> animateColorAsState = ComposeCalls.animateColor(selected ? colorOut2 : ComposeCalls.background(colors), AnimationSpecKt.tween(150, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), composerImpl, 0);
        Modifier.Companion companion4 = Modifier.Companion;
        Modifier combinedClickable = SizeKt.fillMaxWidth(companion4, 1.0f);
        // Modifier order is full width, then click handling, then the animated background, then
        // smallPadding. The padded margin therefore both takes clicks and shows the highlight.
        // ComposeCalls.combinedClickable receives onLongClick before onItemSelectChange.
        Modifier backgroundColor = ComposeCalls.background(ComposeCalls.combinedClickable(combinedClickable, onLongClick, onItemSelectChange),
                ComposeCalls.value(animateColorAsState.getValue()));
        // padding keeps smallPadding and is used again for the date's offset.
        float padding = smallPadding;
        Modifier modifier = ComposeCalls.padding(backgroundColor, padding);
        Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
        // Row
        composerImpl.startReplaceableGroup(-1989997165);
        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
        // The outer row centers its children vertically; arrangement is reused for the date row.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, vertical, composerImpl, 0);
        composerImpl.startReplaceableGroup(1376089394);
        // The three local keys fetched here, together with the node constructor and the four
        // setters, are reused for the nested column and the date row.
        ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
        Density density = composerImpl.consume(localDensity);
        ProvidableCompositionLocal<LayoutDirection> localLayoutDirectionKey = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection localLayoutDirection = composerImpl.consume(localLayoutDirectionKey);
        ProvidableCompositionLocal<ViewConfiguration> localViewConfigurationKey = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration localViewConfiguration = composerImpl.consume(localViewConfigurationKey);
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialize1 = LayoutKt.materializerOf(modifier);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        composerImpl.disableReusing();
        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeCalls.set(composerImpl, rowMeasurePolicy, setMeasurePolicy);
        Function2<ComposeUiNode, Density, Unit> setDensity = ComposeUiNode.Companion.getSetDensity();
        ComposeCalls.set(composerImpl, density, setDensity);
        Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
        ComposeCalls.set(composerImpl, localLayoutDirection, setLayoutDirection);
        Function2<ComposeUiNode, ViewConfiguration, Unit> setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
        ComposeCalls.set(composerImpl, localViewConfiguration, setViewConfiguration);
        composerImpl.enableReusing();
        SkippableUpdater<ComposeUiNode> skippableUpdater1 = (SkippableUpdater<ComposeUiNode>) ComposeCalls.skippableUpdater(composerImpl);
        materialize1.invoke(skippableUpdater1, composerImpl, 0);
        composerImpl.startReplaceableGroup(2058660585);
        composerImpl.startReplaceableGroup(-326682362);
        // weight 1 with fill true lets the text column take all the width that the icon button and
        // checkbox leave over.
        Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
        float halfPadding = 4;
        // halfPadding (4) is the third of four values given to ComposeCalls.padding. The same 4
        // also separates the attachments from the message and surrounds the icon button.
        Modifier modifier1 = ComposeCalls.padding(weight, 0.0f, 0.0f, halfPadding, 0.0f);
        // Column
        composerImpl.startReplaceableGroup(-1113030915);
        // The column stacks its texts top-down, aligned to the start edge.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(1376089394);
        Density density2 = composerImpl.consume(localDensity);
        LayoutDirection localLayoutDirection2 = composerImpl.consume(localLayoutDirectionKey);
        ViewConfiguration localViewConfiguration2 = composerImpl.consume(localViewConfigurationKey);
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialize2 = LayoutKt.materializerOf(modifier1);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        composerImpl.disableReusing();
        ComposeCalls.set(composerImpl, columnMeasurePolicy, setMeasurePolicy);
        ComposeCalls.set(composerImpl, density2, setDensity);
        ComposeCalls.set(composerImpl, localLayoutDirection2, setLayoutDirection);
        ComposeCalls.set(composerImpl, localViewConfiguration2, setViewConfiguration);
        composerImpl.enableReusing();
        SkippableUpdater<ComposeUiNode> skippableUpdater2 = (SkippableUpdater<ComposeUiNode>) ComposeCalls.skippableUpdater(composerImpl);
        materialize2.invoke(skippableUpdater2, composerImpl, 0);
        composerImpl.startReplaceableGroup(2058660585);
        composerImpl.startReplaceableGroup(276693625);
        String msg = comment.item.msg;
        // A null message is shown as an empty string, so the text call always gets a non-null
        // value.
        String commentText = msg == null ? "" : msg;
        ComposeCalls.text(commentText, Modifier.Companion, 0L, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyLarge(), null, composerImpl, 0);
        // The attachments text appears only when that field is non-null, at alpha 0.5. The empty
        // branch still opens its own keyed group.
        if (comment.item.attachments != null) {
            composerImpl.startReplaceableGroup(-1098935711);
            String attachments = comment.item.attachments;
            Modifier attachmentsPadding = ComposeCalls.padding(companion4, 0.0f, halfPadding, 0.0f, 0.0f);
            ComposeCalls.text(attachments, AlphaKt.alpha(attachmentsPadding, 0.5f), 0L, null, null, composerImpl, 0);
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceableGroup(-1098935538);
            composerImpl.endReplaceableGroup();
        }
        // Row with the date
        composerImpl.startReplaceableGroup(-1989997165);
        // The date row is top-aligned. It has no modifier of its own, so the materializer gets
        // bare Modifier.Companion.
        MeasurePolicy dateMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composerImpl, 0);
        composerImpl.startReplaceableGroup(1376089394);
        Density density3 = composerImpl.consume(localDensity);
        LayoutDirection localLayoutDirection3 = composerImpl.consume(localLayoutDirectionKey);
        ViewConfiguration localViewConfiguration3 = composerImpl.consume(localViewConfigurationKey);
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialize3 = LayoutKt.materializerOf(companion4);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        composerImpl.disableReusing();
        ComposeCalls.set(composerImpl, dateMeasurePolicy, setMeasurePolicy);
        ComposeCalls.set(composerImpl, density3, setDensity);
        ComposeCalls.set(composerImpl, localLayoutDirection3, setLayoutDirection);
        ComposeCalls.set(composerImpl, localViewConfiguration3, setViewConfiguration);
        composerImpl.enableReusing();
        SkippableUpdater<ComposeUiNode> skippableUpdater3 = (SkippableUpdater<ComposeUiNode>) ComposeCalls.skippableUpdater(composerImpl);
        materialize3.invoke(skippableUpdater3, composerImpl, 0);
        composerImpl.startReplaceableGroup(2058660585);
        composerImpl.startReplaceableGroup(-326682362);
        String date = comment.item.date;
        TextStyle dateStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium();
        // The date color is LocalContentColor passed through ComposeCalls.copy with 0.5f, and
        // smallPadding goes in the second padding value.
        ComposeCalls.text(date, ComposeCalls.padding(companion4, 0.0f, padding, 0.0f, 0.0f), ComposeCalls.copy(ComposeCalls.value(composerImpl.consume(ContentColorKt.getLocalContentColor())), 0.5f), dateStyle, null, composerImpl, 0);
        // The first five ends close the date row's groups and node. The next five close the text
        // column, which leaves the outer row open for the button and checkbox.
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        Modifier modifier6 = ComposeCalls.padding(companion4, halfPadding);
        Modifier iconModifier = RowScopeInstance.INSTANCE.align(modifier6, vertical);
        // (changed >> 6) & 14 moves onShowComment's slot (896) into IconButton's first slot. The
        // button's content is ComposableSingletons.ShowCommentIcon.
        IconButtonKt.IconButton(onShowComment, iconModifier, true, null, null, null, ComposableSingletons.ShowCommentIcon, composerImpl, (changed >> 6) & 14, 60);
        boolean checked = ((SelectableItem) state.getValue()).selected;
        composerImpl.startReplaceableGroup(-3686930);
        // composer.changed both records the callback and reports whether it differs from the last
        // pass.
        boolean callbackChanged = composerImpl.changed(onItemSelectChange);
        Object onCheckedChange = composerImpl.rememberedValue();
        // The handler is rebuilt only when changed(onItemSelectChange) is true or the slot is empty;
        // otherwise the stored one is reused.
        if (callbackChanged || onCheckedChange == empty) {
            final class CheckedChangeHandler extends Lambda implements Function1 {
                public CheckedChangeHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) {
                    ((Boolean) p1).booleanValue();
                    onItemSelectChange.invoke();
                    return Unit.INSTANCE;
                }
            }
            onCheckedChange = new CheckedChangeHandler();
            composerImpl.updateRememberedValue(onCheckedChange);
        }
        composerImpl.endReplaceableGroup();
        // The checkbox is centered vertically in the row, and checked comes from the State read
        // above.
        CheckboxKt.Checkbox(checked, (Function1) onCheckedChange, RowScopeInstance.INSTANCE.align(Modifier.Companion, vertical), true, null, null, composerImpl, 0, 56);
        // These five ends close the outer row's content groups, its node and its two opening
        // groups.
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final class CommentItemRestart extends Lambda implements Function2 {
                public CommentItemRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    Composer composer3 = (Composer) p1;
                    ((Number) p2).intValue();
                    // Re-entry passes changed | 1. Bit 1 does not reach the IconButton flags,
                    // because those take only the shifted onShowComment slot.
                    CommentsScreenKt.CommentItem(comment, onItemSelectChange, onShowComment, onLongClick, composer3, changed | 1);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new CommentItemRestart());
        }
    }

    /**
     * A headlineSmall text with an optional modifier. Its slots are text 14 and modifier 112, and
     * changed1 bit 2 flags a defaulted modifier.
     */
    public static final void Caption(String text, Modifier modifier, Composer composer, int changed, int changed1) {
        Modifier modifier2;
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer.startRestartGroup(-1326074179);
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= composerImpl.changed(text) ? 4 : 2;
            }
        }
        int modifierDefault = changed1 & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Worked from ArchiveScreen's call with changed 48 and changed1 0: an equal text adds 2,
        // giving 50. 50 & 91 is 18, the XOR is 0, and a skipping composer keeps the old caption. A
        // new text adds 4 instead, 52 & 91 is 16, and the body runs.
        if (((dirty & 91) ^ 18) != 0 || !composerImpl.getSkipping()) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            // Both slots are forwarded unshifted, because text and modifier fill the first two
            // argument positions of the text call too.
            ComposeCalls.text(text, modifier2, 0L, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getHeadlineSmall(), null, composerImpl, (dirty & 14) | (dirty & 112));
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restartModifier = modifier2;
            final class CaptionRestart extends Lambda implements Function2 {
                public CaptionRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    Composer composer3 = (Composer) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.Caption(text, restartModifier, composer3, changed | 1, changed1);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new CaptionRestart());
        }
    }

    /**
     * Connects the view model to CommentsColumn. New click and long-click handlers, each taking a
     * list index, are made on every call. No skip test exists here, so each call composes the
     * column again.
     */
    public static final void CommentsContent(CommentsViewModel viewModel, Function1<? super String, Unit> onShowComment, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onShowComment, "onShowComment");
        Composer composerImpl = composer.startRestartGroup(680798901);
        final class ItemClickHandler extends Lambda implements Function1 {
            public ItemClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                // The index is the list position passed up from the row.
                int index = ((Number) p1).intValue();
                CommentsViewModel vm = viewModel;
                // The long-click handler below sets anchorIndex (the mode) to 1 or 2. While it is nonzero,
                // a tap launches selectRange with the tapped index instead of toggling a single
                // item, and this handler never resets the mode.
                if (vm.anchorIndex != 0) {
                    // A range selection was started by a long click
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), vm.dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> SelectionRangeCoroutineKt.selectRange(vm, index, continuation));
                } else {
                    // Single toggle: the item at index is replaced by a new SelectableItem with
                    // the same comment and the opposite flag, and then updateSelectedCount
                    // receives the new flag. For an unselected item at index 3, items[3] becomes
                    // selected and the count update gets true.
                    SelectableItem item = (SelectableItem) vm.items.get(index);
                    SelectableItem toggled = new SelectableItem<>(item.item, !item.selected);
                    vm.items.set(index, toggled);
                    vm.updateSelectedCount(toggled.selected);
                }
                return Unit.INSTANCE;
            }
        }
        final class ItemLongClickHandler extends Lambda implements Function1 {
            public ItemLongClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                int index = ((Number) p1).intValue();
                CommentsViewModel vm = viewModel;
                SelectableItem item = (SelectableItem) vm.items.get(index);
                // The long-pressed index becomes the anchor in anchorValue. anchorIndex
                // records the anchor's state before the toggle: 2 if it was selected, 1 if not. A
                // later tap then takes the range path above.
                vm.anchorValue = index;
                // Example: long-pressing unselected index 5 sets anchorValue to 5 and anchorIndex
                // to 1, stores index 5 as selected, and passes true to updateSelectedCount.
                boolean wasSelected = item.selected;
                vm.anchorIndex = wasSelected ? 2 : 1;
                SelectableItem toggled = new SelectableItem<>(item.item, !wasSelected);
                vm.items.set(index, toggled);
                vm.updateSelectedCount(toggled.selected);
                return Unit.INSTANCE;
            }
        }
        // changed & 112 keeps only onShowComment's slot; it sits second in both signatures, so no
        // shift is needed. viewModel.items is read on each call and passed as the list.
        CommentsColumn(viewModel.items, onShowComment, new ItemClickHandler(), new ItemLongClickHandler(), composerImpl, changed & 112);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final class CommentsContentRestart extends Lambda implements Function2 {
                public CommentsContentRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    Composer composer3 = (Composer) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.CommentsContent(viewModel, onShowComment, composer3, changed | 1);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new CommentsContentRestart());
        }
    }

    /**
     * Lists comments in a full-size LazyColumn. When the list is empty, it adds a full-size box
     * with a centered message after it.
     */
    public static final void CommentsColumn(List<SelectableItem<Comment>> comments, Function1<? super String, Unit> onShowComment, Function1<? super Integer, Unit> onItemSelectChange, Function1<? super Integer, Unit> onLongClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(comments, "comments");
        Intrinsics.checkNotNullParameter(onShowComment, "onShowComment");
        Intrinsics.checkNotNullParameter(onItemSelectChange, "onItemSelectChange");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        Composer composerImpl = composer.startRestartGroup(-568217912);
        Modifier.Companion companion = Modifier.Companion;
        // Runs in LazyListScope and only declares the rows; it emits no nodes itself.
        final class ListContent extends Lambda implements Function1 {
            public ListContent() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                LazyListScope listScope = (LazyListScope) p1;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // items creates comments.size rows with null keys, so rows are matched by
                // position, and contentType returns null for each row. CommentItemsContent
                // receives the list, the three callbacks and changed.
                listScope.items(comments.size(), null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-985537611, true, new CommentItemsContent(comments, onItemSelectChange, changed, onLongClick, onShowComment)));
                return Unit.INSTANCE;
            }
        }
        // ListContent captures comments, so the row count follows the list object given to this
        // call.
        LazyDslKt.LazyColumn(SizeKt.fillMaxSize(companion, 1.0f), null, null, false, null, null, null, true, null, new ListContent(), composerImpl, 6, 510);
        // The two branches use different group keys. An empty list gets the message box; otherwise
        // an empty group is opened and closed.
        if (comments.isEmpty()) {
            composerImpl.startReplaceableGroup(-568217204);
            Modifier modifier = SizeKt.fillMaxSize(companion, 1.0f);
            // Box
            composerImpl.startReplaceableGroup(-1990474327);
            // The box aligns its content top-start by default, and the text overrides that with
            // center alignment.
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImpl, 0);
            composerImpl.startReplaceableGroup(1376089394);
            Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection localLayoutDirection = composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration localViewConfiguration = composerImpl.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialize1 = LayoutKt.materializerOf(modifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.disableReusing();
            ComposeCalls.set(composerImpl, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeCalls.set(composerImpl, density, ComposeUiNode.Companion.getSetDensity());
            ComposeCalls.set(composerImpl, localLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeCalls.set(composerImpl, localViewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration());
            composerImpl.enableReusing();
            SkippableUpdater<ComposeUiNode> skippableUpdater1 = (SkippableUpdater<ComposeUiNode>) ComposeCalls.skippableUpdater(composerImpl);
            materialize1.invoke(skippableUpdater1, composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(-1253629305);
            // The text comes from the list_is_empty resource, centered in the box, with
            // ComposeCalls.centerAlign() as its fifth argument.
            String string = StringResources_androidKt.stringResource(ru.nordetia.vkhelper.R.string.list_is_empty, composerImpl, 0);
            Alignment centerAlignment = Alignment.Companion.getCenter();
            ComposeCalls.text(string, BoxScopeInstance.INSTANCE.align(Modifier.Companion, centerAlignment), 0L, null, ComposeCalls.centerAlign(), composerImpl, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceableGroup(-568216939);
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final class CommentsColumnRestart extends Lambda implements Function2 {
                public CommentsColumnRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    Composer composer3 = (Composer) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.CommentsColumn(comments, onShowComment, onItemSelectChange, onLongClick, composer3, changed | 1);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new CommentsColumnRestart());
        }
    }

    /**
     * Shows a title, an optional subtitle and a progress indicator in a column on the theme
     * background. Its slots are title 14, modifier 112 and subtitle 896; changed1 bits 2 and 4
     * flag defaults.
     */
    public static final void TitledRow(String title, Modifier modifier, String subtitle, Composer composer, int changed, int changed1) {
        Modifier modifier2;
        String subtitle2;
        int dirty;
        Intrinsics.checkNotNullParameter(title, "title");
        Composer composerImpl = composer.startRestartGroup(1411078005);
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= composerImpl.changed(title) ? 4 : 2;
            }
        }
        int modifierDefault = changed1 & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int subtitleDefault = changed1 & 4;
        if (subtitleDefault != 0) {
            dirty |= 384;
            subtitle2 = subtitle;
        } else if ((changed & 896) == 0) {
            subtitle2 = subtitle;
            dirty |= composerImpl.changed(subtitle2) ? 256 : 128;
        } else {
            subtitle2 = subtitle;
        }
        // Worked: with all three equal, 2 + 16 + 128 gives 146, 146 & 731 is 146, and the XOR is
        // 0, so a skipping composer keeps the old column. A changed subtitle puts 256 in place of
        // 128, which leaves 18 after the mask, and the body runs.
        if (((dirty & 731) ^ 146) != 0 || !composerImpl.getSkipping()) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (subtitleDefault != 0) {
                // A defaulted subtitle is null, which selects the empty subtitle branch.
                subtitle2 = null;
            }
            // The theme background is painted before the click handling is added.
            Modifier background = ComposeCalls.background(modifier2, ComposeCalls.background(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0)));
            NoOpAction noOp = NoOpAction.Instance;
            // The column's click handling gets false and NoOpAction.Instance, whose invoke returns
            // Unit and does nothing else.
            Modifier clickable = ComposeCalls.clickable(background, false, noOp);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            // Column
            composerImpl.startReplaceableGroup(-1113030915);
            // spaceBetween spreads the title, subtitle and indicator over the column's height.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spaceBetween, Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(1376089394);
            Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection localLayoutDirection = composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration localViewConfiguration = composerImpl.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialize1 = LayoutKt.materializerOf(clickable);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.disableReusing();
            ComposeCalls.set(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeCalls.set(composerImpl, density, ComposeUiNode.Companion.getSetDensity());
            ComposeCalls.set(composerImpl, localLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeCalls.set(composerImpl, localViewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration());
            composerImpl.enableReusing();
            SkippableUpdater<ComposeUiNode> skippableUpdater1 = (SkippableUpdater<ComposeUiNode>) ComposeCalls.skippableUpdater(composerImpl);
            materialize1.invoke(skippableUpdater1, composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(276693625);
            Alignment.Horizontal start = Alignment.Companion.getCenterHorizontally();
            // One horizontally centered modifier is shared by the title, the subtitle and, with
            // extra padding, the indicator.
            Modifier titleModifier = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, start);
            // dirty & 14 forwards the title's slot bits to the text call.
            ComposeCalls.text(title, titleModifier, 0L, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleMedium(), null, composerImpl, dirty & 14);
            if (subtitle2 != null) {
                composerImpl.startReplaceableGroup(1656769206);
                ComposeCalls.text(subtitle2, titleModifier, 0L, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleSmall(), null, composerImpl, 0);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1656769384);
                composerImpl.endReplaceableGroup();
            }
            // ComposeCalls.progressIndicator follows the texts, with smallPadding as its second
            // padding value.
            ComposeCalls.progressIndicator(ComposeCalls.padding(titleModifier, 0.0f, smallPadding, 0.0f, 0.0f), composerImpl, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restartModifier = modifier2;
            final String restartSubtitle = subtitle2;
            final class TitledRowRestart extends Lambda implements Function2 {
                public TitledRowRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    Composer composer2 = (Composer) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.TitledRow(title, restartModifier, restartSubtitle, composer2, changed | 1, changed1);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new TitledRowRestart());
        }
    }

    /**
     * Two-step import instructions. Step one is a caption, an info card, a text and a button that
     * calls onRequestDataClick. A divider follows, then step two: a caption, a second card, a text
     * and a button that calls onTakeFileClick. The slots are onTakeFileClick 14 and
     * onRequestDataClick 112.
     */
    public static final void ArchiveScreen(Function0<Unit> onTakeFileClick, Function0<Unit> onRequestDataClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onTakeFileClick, "onTakeFileClick");
        Intrinsics.checkNotNullParameter(onRequestDataClick, "onRequestDataClick");
        Composer composerImpl = composer.startRestartGroup(-499337266);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composerImpl.changed(onTakeFileClick) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(onRequestDataClick) ? 32 : 16;
        }
        // Same test as Caption's: two equal callbacks give 2 + 16 = 18. A new lambda instance for
        // either puts 4 or 32 in place, and the body runs.
        if (((dirty & 91) ^ 18) != 0 || !composerImpl.getSkipping()) {
            composerImpl.startReplaceableGroup(122203352);
            // The scroll position starts at 0 and is kept across passes by rememberScrollState.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
            composerImpl.endReplaceableGroup();
            // Each of the three modifiers is built only while its slot is empty. They depend only
            // on constants, so the stored ones stay valid. The three remember groups must stay in
            // this order, because slots are read back by position.
            composerImpl.startReplaceableGroup(-3687241);
            Object rememberedCaption = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedCaption == empty) {
                rememberedCaption = ComposeCalls.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, smallPadding);
                composerImpl.updateRememberedValue(rememberedCaption);
            }
            composerImpl.endReplaceableGroup();
            Modifier captionModifier = (Modifier) rememberedCaption;
            composerImpl.startReplaceableGroup(-3687241);
            Object rememberedCard = composerImpl.rememberedValue();
            if (rememberedCard == empty) {
                rememberedCard = ComposeCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, smallPadding);
                composerImpl.updateRememberedValue(rememberedCard);
            }
            composerImpl.endReplaceableGroup();
            Modifier cardModifier = (Modifier) rememberedCard;
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
            float verticalPadding = smallPadding;
            float horizontalPadding = largePadding;
            Modifier modifier = Modifier.Companion;
            Modifier fillSize = SizeKt.fillMaxSize(modifier, 1.0f);
            Intrinsics.checkNotNullParameter(scrollState, "state");
            // verticalScroll comes before padding, so the padding lies inside the scrolling
            // content. largePadding fills three of the four padding values and smallPadding the
            // second.
            Modifier columnModifier = ComposeCalls.padding(ScrollKt.verticalScroll(fillSize, scrollState, true, null, false), horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding);
            // Scrollable column
            composerImpl.startReplaceableGroup(-1113030915);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(1376089394);
            Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection localLayoutDirection = composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration localViewConfiguration = composerImpl.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialize1 = LayoutKt.materializerOf(columnModifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.disableReusing();
            ComposeCalls.set(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeCalls.set(composerImpl, density, ComposeUiNode.Companion.getSetDensity());
            ComposeCalls.set(composerImpl, localLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeCalls.set(composerImpl, localViewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration());
            composerImpl.enableReusing();
            SkippableUpdater<ComposeUiNode> skippableUpdater1 = (SkippableUpdater<ComposeUiNode>) ComposeCalls.skippableUpdater(composerImpl);
            materialize1.invoke(skippableUpdater1, composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(276693625);
            composerImpl.startReplaceableGroup(-3687241);
            Object rememberedButton = composerImpl.rememberedValue();
            if (rememberedButton == empty) {
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                // Both buttons share this centered modifier, with largePadding as its fourth
                // padding value.
                Modifier alignStart = ColumnScopeInstance.INSTANCE.align(modifier, horizontalAlignment);
                rememberedButton = ComposeCalls.padding(alignStart, 0.0f, 0.0f, 0.0f, horizontalPadding);
                composerImpl.updateRememberedValue(rememberedButton);
            }
            composerImpl.endReplaceableGroup();
            Modifier secondaryButtonModifier = (Modifier) rememberedButton;
            // Caption gets changed 48, so its modifier slot is taken as given and only the text is
            // compared.
            Caption(StringResources_androidKt.stringResource(ru.nordetia.vkhelper.R.string.txt_comments_step1, composerImpl, 0), captionModifier, composerImpl, 48, 0);
            String string = StringResources_androidKt.stringResource(ru.nordetia.vkhelper.R.string.txt_comments_no_api, composerImpl, 0);
            ImageVector infoIcon = infoIconCache;
            if (infoIcon == null) {
                // Built once: a 24-sized vector named "Filled.Info" with a path filled from
                // ComposeCalls.black(). It is stored in infoIconCache, so later passes reuse the
                // same object.
                ImageVector.Builder iconBuilder = ComposeCalls.imageVectorBuilder("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f);
                long color = ComposeCalls.black();
                androidx.compose.ui.graphics.Brush fill = ComposeCalls.solidColor(color);
                PathBuilder addPath = new PathBuilder();
                addPath.moveTo(12.0f, 2.0f);
                addPath.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                addPath.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                addPath.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                addPath.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                addPath.close();
                addPath.moveTo(13.0f, 17.0f);
                addPath.horizontalLineToRelative(-2.0f);
                addPath.verticalLineToRelative(-6.0f);
                addPath.horizontalLineToRelative(2.0f);
                addPath.verticalLineToRelative(6.0f);
                addPath.close();
                addPath.moveTo(13.0f, 9.0f);
                addPath.horizontalLineToRelative(-2.0f);
                addPath.lineTo(11.0f, 7.0f);
                addPath.horizontalLineToRelative(2.0f);
                addPath.verticalLineToRelative(2.0f);
                addPath.close();
                ComposeCalls.addPath(iconBuilder, addPath.getNodes(), fill);
                infoIcon = iconBuilder.build();
                infoIconCache = infoIcon;
            }
            // changed1 48 flags textColor and borderColor as defaulted, so the 0L arguments are
            // ignored and both colors are derived from contentColorFor of primaryContainer.
            // changed 48 marks the shared cardModifier's slot.
            TextCard(string, cardModifier, ComposeCalls.primaryContainer(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0)), infoIcon, 0L, 0L, composerImpl, 48, 48);
            // This text sits between the first card and the request button, with largePadding as
            // its fourth padding value.
            ComposeCalls.text(StringResources_androidKt.stringResource(ru.nordetia.vkhelper.R.string.txt_comments_get_from_vk_archive, composerImpl, 0),
                    ComposeCalls.padding(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding), 0L, null, null, composerImpl, 0);
            // Only the request button gets custom colors, ThemeColors.ButtonBackground and the
            // scheme's onPrimary, built through ComposeCalls.buttonColors.
            ButtonColors buttonColors = ComposeCalls.buttonColors(ThemeColors.ButtonBackground, ComposeCalls.onPrimary(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0)), composerImpl, 0);
            // (dirty >> 3) & 14 moves onRequestDataClick's slot into Button's onClick slot, and 48
            // marks the modifier slot.
            ButtonKt.Button(onRequestDataClick, secondaryButtonModifier, true, null, buttonColors, null, null, null, null, ComposableSingletons.RequestDataButton, composerImpl, ((dirty >> 3) & 14) | 48, 492);
            // Divider between the two steps, with largePadding as its fourth padding value.
            ComposeCalls.divider(ComposeCalls.padding(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding), 0L, composerImpl, 0);
            Caption(StringResources_androidKt.stringResource(ru.nordetia.vkhelper.R.string.txt_comments_step2, composerImpl, 0), captionModifier, composerImpl, 48, 0);
            String string2 = StringResources_androidKt.stringResource(ru.nordetia.vkhelper.R.string.txt_comments_uploading_archive_is_safe, composerImpl, 0);
            ImageVector privacyIcon = privacyIconCache;
            if (privacyIcon == null) {
                // The second icon, "Filled.PrivacyTip", is built the same way and kept in
                // privacyIconCache.
                ImageVector.Builder iconBuilder2 = ComposeCalls.imageVectorBuilder("Filled.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f);
                long color2 = ComposeCalls.black();
                androidx.compose.ui.graphics.Brush fill2 = ComposeCalls.solidColor(color2);
                PathBuilder addPath2 = new PathBuilder();
                addPath2.moveTo(12.0f, 1.0f);
                addPath2.lineTo(3.0f, 5.0f);
                addPath2.verticalLineToRelative(6.0f);
                addPath2.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                addPath2.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                addPath2.verticalLineTo(5.0f);
                addPath2.lineTo(12.0f, 1.0f);
                addPath2.lineTo(12.0f, 1.0f);
                addPath2.close();
                addPath2.moveTo(11.0f, 7.0f);
                addPath2.horizontalLineToRelative(2.0f);
                addPath2.verticalLineToRelative(2.0f);
                addPath2.horizontalLineToRelative(-2.0f);
                addPath2.verticalLineTo(7.0f);
                addPath2.close();
                addPath2.moveTo(11.0f, 11.0f);
                addPath2.horizontalLineToRelative(2.0f);
                addPath2.verticalLineToRelative(6.0f);
                addPath2.horizontalLineToRelative(-2.0f);
                addPath2.verticalLineTo(11.0f);
                addPath2.close();
                ComposeCalls.addPath(iconBuilder2, addPath2.getNodes(), fill2);
                privacyIcon = iconBuilder2.build();
                privacyIconCache = privacyIcon;
            }
            // This card sits on the primary color. Its icon tint and text color again come from
            // contentColorFor of that color.
            TextCard(string2, cardModifier, ComposeCalls.primary(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0)), privacyIcon, 0L, 0L, composerImpl, 48, 48);
            String string3 = StringResources_androidKt.stringResource(ru.nordetia.vkhelper.R.string.txt_comments_upload_archive, composerImpl, 0);
            Modifier modifier3 = ComposeCalls.padding(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding);
            Alignment.Horizontal horizontalAlignment2 = Alignment.Companion.getCenterHorizontally();
            // Centered text placed just above the take-file button.
            ComposeCalls.text(string3, ColumnScopeInstance.INSTANCE.align(modifier3, horizontalAlignment2), 0L, null, null, composerImpl, 0);
            // dirty & 14 hands onTakeFileClick's slot to the button unshifted, and this button
            // keeps the default colors.
            ButtonKt.Button(onTakeFileClick, secondaryButtonModifier, true, null, null, null, null, null, null, ComposableSingletons.TakeFileButton, composerImpl, (dirty & 14) | 48, 508);
            // These five ends close the column's content groups, its node and its two opening
            // groups.
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final class ArchiveScreenRestart extends Lambda implements Function2 {
                public ArchiveScreenRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    Composer composer2 = (Composer) p1;
                    ((Number) p2).intValue();
                    CommentsScreenKt.ArchiveScreen(onTakeFileClick, onRequestDataClick, composer2, changed | 1);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ArchiveScreenRestart());
        }
    }

    /**
     * Click action of TitledRow that does nothing.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        /**
         * One shared instance, so the clickable receives the same object on every pass.
         */
        public static final NoOpAction Instance = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Nothing happens on click; Unit is returned.
            return Unit.INSTANCE;
        }
    }
}
