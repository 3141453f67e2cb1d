package app.ui.select;

import android.app.Application;

import androidx.annotation.NonNull;

import app.groups.SelectableItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Базовый ViewModel для экранов с поддержкой множественного выбора элементов.
 * <p>
 * Элементы хранятся в {@link SnapshotStateList}, количество выбранных — в {@link StateFlow}.
 *
 * @param <T> Тип данных элементов списка
 */
public abstract class BaseSelectViewModelNew<T> extends BaseViewModel {
    /**
     * Items are replaced as whole elements rather than changed in place; see replaceItems.
     */
    public final SnapshotStateList<SelectableItem<T>> items = new SnapshotStateList<>();

    /**
     * Счётчик выбранных элементов.
     */
    public final MutableStateFlow<Integer> selectedCount = StateFlowKt.MutableStateFlow(0);
    /**
     * A read-only view for observers; writes go through selectedCount.
     */
    public final StateFlow<Integer> selectedCountFlow = FlowKt.asStateFlow(this.selectedCount);


    public Integer anchorValue;
    public int anchorIndex;

    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    public BaseSelectViewModelNew(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs the recount on the view model's dispatcher. It returns the suspension marker while
     * suspended, otherwise Unit.
     */
    public static final Object recountSelectedItems(BaseSelectViewModelNew viewModel, Continuation continuation) {
        Object result = BuildersKt.withContext(viewModel.dispatcher, new RecountSelectedCoroutine(viewModel, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final void replaceItems(BaseSelectViewModelNew viewModel, List newItems) {

        // The list is emptied before it is refilled, so old and new items never sit in it
        // together.
        viewModel.items.clear();
        viewModel.items.addAll(newItems);
    }


    /**
     * Увеличивает или уменьшает счётчик выбранных элементов.
     *
     * @param isSelected true, если элемент выбран; false, если снят выбор.
     */
    public final void updateSelectedCount(boolean isSelected) {
        // Adds one for a selection and subtracts one otherwise, with no check on the item's
        // previous state; 3 becomes 4 or 2.
        int newValue =selectedCount.getValue()  + (isSelected ? +1 : -1);
        this.selectedCount.setValue(newValue);
    }
}
