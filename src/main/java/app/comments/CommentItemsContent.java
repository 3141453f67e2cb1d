package app.comments;

import app.compose.material.Dividers;
import app.compose.material.ThemeLocals;
import app.compose.runtime.UiComposer;
import app.groups.SelectableItem;
import app.lazylist.ItemScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy-list item content: draws one comment row followed by a divider, with its actions bound to
 * the row index.
 */
public final class CommentItemsContent extends Lambda
        implements Function4<ItemScope, Integer, UiComposer, Integer, Unit> {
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
    public Unit invoke(ItemScope itemScope, Integer integer, UiComposer composer, Integer i) {
        ItemScope $this$items = itemScope;
        int index = integer.intValue();
        UiComposer $composer = composer;
        int $changed = i.intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When the caller left the index bits (0b1110000) empty, sets 32 if the index changed and
        // 16 if not.
        if (($changed & 0b1110000) == 0) {
            $changed |= $composer.changedInt(index) ? 32 : 16;
        }
        int $dirty = $changed;
        // Skips only when the bits under mask 0b1011010001 equal exactly 144, for example an
        // unchanged index (16) plus 128 from the caller.
        if ((($dirty & 0b1011010001) ^ 144) == 0 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Throws if the index lies outside items.
        SelectableItem<Comment> item = items.get(index);

        // Remembers the select action, keyed on the callback and the index.
        $composer.startGroup(-3686552);
        boolean invalid = $composer.changed(onItemAction) | $composer.changed(Integer.valueOf(index));
        Object value$iv = $composer.rememberedValue();
        // A new action is stored only when a key changed or the slot is still empty. Otherwise the
        // same instance is reused across recompositions.
        if (invalid || value$iv == UiComposer.Companion.EMPTY) {
            value$iv = new SelectItemAction(onItemAction, index);
            $composer.updateRememberedValue(value$iv);
        }
        $composer.endGroup();

        Function0 callback = (Function0) value$iv;

        // Created anew on every run, unlike the two remembered actions.
        LinkClickAction linkClickAction = new LinkClickAction(onLinkClick, items, index);

        // Remembered values are matched by position, so these two groups must keep their order and
        // both run on every pass.
        $composer.startGroup(-3686552);
        boolean invalid2 = $composer.changed(onSecondAction) | $composer.changed(Integer.valueOf(index));
        Object value$iv2 = $composer.rememberedValue();
        if (invalid2 || value$iv2 == UiComposer.Companion.EMPTY) {
            value$iv2 = new ItemActionCallback(onSecondAction, index);
            $composer.updateRememberedValue(value$iv2);
        }
        $composer.endGroup();


        CommentsScreenKt.CommentItem(
                item, callback, linkClickAction, (Function0) value$iv2, $composer, 0b1000);
        // A divider follows every item, the last one included.
        Dividers.divider(null,
                $composer.current(ThemeLocals.COLORS).dividerColor(),
                0.0f,
                0.0f,
                $composer,
                0,
                13);
        return Unit.INSTANCE;
    }
}
