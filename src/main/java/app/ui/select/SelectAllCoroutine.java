/*
 * Selects every item of a LiveData-based BaseSelectViewModel that the view model allows.
 * invokeSuspend sets selected to true on each item for which isSelectable returns true, and leaves
 * the other items exactly as they were. It then counts all selected items and posts that count to
 * selectedCount, and posts the items list again so observers see the in-place changes. invoke and
 * create follow the usual SuspendLambda pattern and keep the same view model.
 */
package app.ui.select;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.groups.SelectableItem;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "ru.nordetia.vkhelper.ui.main.user.base.BaseSelectViewModel$selectAll$1",
        f = "BaseSelectViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseSelectViewModel<Object> viewModel;

    public SelectAllCoroutine(BaseSelectViewModel<Object> viewModel, Continuation<? super SelectAllCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull Object p1, @Nullable Object p2) {
        // Only the continuation argument is used; a fresh instance runs the body with Unit.
        return ((SelectAllCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.viewModel, (Continuation) completion);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The flags are changed on the list objects themselves, so the LiveData value is not
        // replaced here.
        List<SelectableItem<Object>> listCopy = this.viewModel.items.getValue();
        if (listCopy != null) {
            BaseSelectViewModel<Object> vm = this.viewModel;
            for (SelectableItem<Object> bookmarkFileItem : listCopy) {
                // isSelectable returns true by default; subclasses override it to skip items. A
                // skipped item keeps its flag, so a skipped item that was already selected stays
                // selected and is counted.
                if (vm.isSelectable(bookmarkFileItem)) {
                    bookmarkFileItem.selected = true;
                }
            }
        }

        MutableLiveData<Integer> selectedCount = this.viewModel.selectedCount;
        // The count covers every selected item, not just those changed above. For example, with A
        // unselected, B not selectable and unselected, C not selectable but selected, and D
        // unselected, A and D become selected and the count is 3.
        List<SelectableItem<Object>> list = this.viewModel.items.getValue();
        Integer num = null;
        if (list != null) {
            int count = 0;
            if (!list.isEmpty()) {
                for (SelectableItem<Object> item : list) {
                    if (item.selected && ++count < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                    }
                }
            }
            num = count;
        }
        // If the list is null, null is posted instead of a count. postValue delivers on the main
        // thread later, so getValue() read right after this may still return the old count.
        selectedCount.postValue(num);
        // The same list instance is posted again to signal the in-place edits. Because the post is
        // delivered later, a list set on items in the meantime is replaced by this one.
        this.viewModel.items.postValue(this.viewModel.items.getValue());

        return Unit.INSTANCE;
    }
}
