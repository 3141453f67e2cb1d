/*
 * Clears the whole selection of a BaseSelectViewModelNew by rebuilding its item list.
 * invokeSuspend resets the anchor fields, copies every item into a new SelectableItem with the
 * same item and selected false, swaps the list in through replaceItems, and sets selectedCount to
 * 0. invoke and create follow the usual SuspendLambda pattern: each call builds a fresh instance
 * tied to the same view model and runs its body with Unit. For example, items A(selected), B,
 * C(selected) become three new unselected items, and the count becomes 0. An empty list stays
 * empty, and the count is still set to 0.
 */
package app.ui.select;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.groups.SelectableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

@DebugMetadata(
        c = "ru.nordetia.vkhelper.ui.main.user.base.BaseSelectViewModelNew$deselectAll$1",
        f = "BaseSelectViewModelNew.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeselectAllNewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The one view model this coroutine reads and writes; create passes it on to every new
    // instance.
    public final BaseSelectViewModelNew<Object> viewModel;

    public DeselectAllNewCoroutine(BaseSelectViewModelNew<Object> viewModel, Continuation<? super DeselectAllNewCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull Object p1, @Nullable Object p2) {
        // The first argument is ignored; only the continuation is used to build the instance that
        // runs.
        return ((DeselectAllNewCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeselectAllNewCoroutine(this.viewModel, (Continuation) completion);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The anchor goes back to index 0 with no value, so the next range selection has no
        // remembered start.
        this.viewModel.anchorIndex = 0;
        this.viewModel.anchorValue = null;

        SnapshotStateList<SelectableItem<Object>> items = this.viewModel.items;
        // collectionSizeOrDefault returns the list's size here, so the new list is allocated at
        // its final capacity.
        Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<SelectableItem<Object>> iterator = items.listIterator();

        while (iterator.hasNext()) {
            SelectableItem it = iterator.next();
            // New objects are built instead of clearing the flag in place, because a
            // SnapshotStateList records changes to its contents, not writes to fields inside its
            // elements.
            SelectableItem deselected = new SelectableItem<>(it.item, false);
            destination.add(deselected);
        }

        // replaceItems clears the list and then adds everything, which counts as a change to the
        // contents that Compose observers can see.
        BaseSelectViewModelNew.replaceItems(this.viewModel, (List) destination);
        // The count is set to 0 directly, without counting, because every item in the new list is
        // unselected.
        this.viewModel.selectedCount.setValue(0);
        return Unit.INSTANCE;
    }
}
