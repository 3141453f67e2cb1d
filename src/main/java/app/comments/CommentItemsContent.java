/*
 * Per-item content for a lazy list: for the item at the given index it builds three click
 * handlers, draws a CommentItem and then a divider. The select and second-action handlers are
 * remembered in the composition, keyed on their callback and the index, so a recomposition with
 * the same pair reuses the same object. The link handler is made anew on every run. The item list
 * and callbacks are captured at construction and shared by every invocation.
 */
package app.comments;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import app.groups.SelectableItem;
import androidx.compose.foundation.lazy.LazyItemScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentItemsContent extends Lambda<Unit>
        implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final Function1<String, Unit> onLinkClick;
    public final Function1<Integer, Unit> onItemAction;
    public final Function1<Integer, Unit> onSecondAction;
    public final List<SelectableItem<Comment>> items;

    public CommentItemsContent(
            List<SelectableItem<Comment>> items,
            Function1<? super Integer, Unit> onItemAction,
            int i,
            Function1<? super Integer, Unit> onSecondAction,
            Function1<? super String, Unit> onLinkClick) {

        super(4);
        this.items = items;
        this.onItemAction = (Function1<Integer, Unit>) onItemAction;
        this.onSecondAction = (Function1<Integer, Unit>) onSecondAction;
        this.onLinkClick = (Function1<String, Unit>) onLinkClick;
    }

    @Override // kotlin.jvm.functions.Function4
    public Unit invoke(LazyItemScope itemScope, Integer integer, Composer composer, Integer i) {
        LazyItemScope $this$items = itemScope;
        int index = integer.intValue();
        Composer $composer = composer;
        int $changed = i.intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // If the caller supplied no change bits for the index slot, the composer is asked whether
        // the index changed, and the answer is merged into the flags before the skip check.
        if (($changed & 0b1110000) == 0) {
            $changed |= $composer.changed(index) ? 32 : 16;
        }
        int $dirty = $changed;
        if ((($dirty & 0b1011010001) ^ 144) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // get throws IndexOutOfBoundsException when index is outside the list, so the lazy list
        // must pass indexes below items.size().
        SelectableItem<Comment> item = items.get(index);

        // Remembers the select action, keyed on the callback and the index.
        $composer.startReplaceableGroup(-3686552);
        // The non-short-circuit | makes both changed() calls run on every pass, so the composer
        // sees the same sequence of checks each time.
        boolean invalid = $composer.changed(onItemAction) | $composer.changed(Integer.valueOf(index));
        Object value$iv = $composer.rememberedValue();
        // A new SelectItemAction is stored when either key changed or the slot still holds the
        // Empty sentinel on first composition. Otherwise the stored one is reused unchanged.
        if (invalid || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new SelectItemAction(onItemAction, index);
            $composer.updateRememberedValue(value$iv);
        }
        $composer.endReplaceableGroup();

        Function0 callback = (Function0) value$iv;

        // This one is not remembered. It also reads the link from items only when clicked, not at
        // this point.
        LinkClickAction linkClickAction = new LinkClickAction(onLinkClick, items, index);

        $composer.startReplaceableGroup(-3686552);
        // The same remember pattern as the select action, keyed on onSecondAction and index,
        // producing an ItemActionCallback.
        boolean invalid2 = $composer.changed(onSecondAction) | $composer.changed(Integer.valueOf(index));
        Object value$iv2 = $composer.rememberedValue();
        if (invalid2 || value$iv2 == Composer.Companion.getEmpty()) {
            value$iv2 = new ItemActionCallback(onSecondAction, index);
            $composer.updateRememberedValue(value$iv2);
        }
        $composer.endReplaceableGroup();


        CommentsScreenKt.CommentItem(
                item, callback, linkClickAction, (Function0) value$iv2, $composer, 0b1000);
        // Each item is followed by a divider coloured with the current scheme's outline colour.
        ComposeCalls.divider(Modifier.Companion, ComposeCalls.outline(MaterialTheme.INSTANCE.getColorScheme($composer, 0)), $composer, 0);
        return Unit.INSTANCE;
    }
}
