package app.ui.select;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.groups.SelectableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lc.Unit;

import oc.Continuation;

import qc.DebugMetadata;
import qc.SuspendLambda;

import function.Function2;

import y0.SnapshotStateList;

/**
 * Clears every selection by building fresh unselected items and swapping them into the list, then
 * sets the count to 0.
 */
@DebugMetadata(
        c = "ru.nordetia.vkhelper.ui.main.user.base.BaseSelectViewModelNew$deselectAll$1",
        f = "BaseSelectViewModelNew.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeselectAllNewCoroutine extends SuspendLambda implements Function2 {
    public final BaseSelectViewModelNew<Object> viewModel;

    public DeselectAllNewCoroutine(BaseSelectViewModelNew<Object> viewModel, Continuation<? super DeselectAllNewCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull Object p1, @Nullable Object p2) {
        return ((DeselectAllNewCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeselectAllNewCoroutine(this.viewModel, (Continuation) completion);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        e.h_2.j(result);
        // The anchor index goes back to 0 and anchorValue to null.
        this.viewModel.anchorIndex = 0;
        this.viewModel.anchorValue = null;

        SnapshotStateList<SelectableItem<Object>> items = this.viewModel.items;
        Collection destination = new ArrayList(mc.j_2.r0(items, 10));
        Iterator<SelectableItem<Object>> iterator = items.listIterator();

        while (iterator.hasNext()) {
            SelectableItem it = iterator.next();
            // New elements are built instead of changing a field, because a field change inside an
            // element is not recorded as a change to the snapshot list.
            SelectableItem deselected = new SelectableItem<>(it.item, false);
            destination.add(deselected);
        }

        BaseSelectViewModelNew.replaceItems(this.viewModel, (List) destination);
        // The count is set directly to 0, since every item in the new list is unselected.
        this.viewModel.selectedCount.b(0);
        return Unit.INSTANCE;
    }
}
