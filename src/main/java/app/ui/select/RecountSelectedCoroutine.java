/*
 * Rebuilds a BaseSelectViewModelNew's selection count from scratch.
 * BaseSelectViewModelNew.recountSelectedItems runs this body through withContext on the view
 * model's dispatcher, Dispatchers.getDefault(), so the walk over the SnapshotStateList happens off
 * the main thread. The result replaces the running total that updateSelectedCount adjusts by one
 * per toggle, so a drifted count is corrected. For example, items with selected flags true, false,
 * true give 2. invoke and create follow the usual SuspendLambda pattern and keep the same view
 * model.
 */
package app.ui.select;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.groups.SelectableItem;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

@DebugMetadata(
        c = "ru.nordetia.vkhelper.ui.main.user.base.BaseSelectViewModelNew$recountSelectedItems$2",
        f = "BaseSelectViewModelNew.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecountSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseSelectViewModelNew<Object> viewModel;

    public RecountSelectedCoroutine(BaseSelectViewModelNew<Object> viewModel, Continuation<? super RecountSelectedCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull Object p1, @Nullable Object p2) {
        return ((RecountSelectedCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecountSelectedCoroutine(this.viewModel, (Continuation) completion);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        // If the result carries a failure, this throws it before any counting happens.
        kotlin.ResultKt.throwOnFailure(result);
        MutableStateFlow<Integer> selectedCount = this.viewModel.selectedCount;
        SnapshotStateList<SelectableItem<Object>> items = this.viewModel.items;

        int count = 0;
        // With no items the loop is skipped and 0 is written.
        if (!items.isEmpty()) {
            Iterator<SelectableItem<Object>> it = items.iterator();

            while (it.hasNext()) {
                SelectableItem<Object> element = it.next();

                boolean z = element.selected;
                if (z) {
                    ++count;
                    // Past Integer.MAX_VALUE the counter wraps to a negative number, and
                    // throwCountOverflow then throws instead of storing a wrong count.
                    if (count < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        // MutableStateFlow skips values equal to the current one, so collectors see no new
        // emission when the recount matches the stored total.
        selectedCount.setValue(count);

        return Unit.INSTANCE;
    }
}
