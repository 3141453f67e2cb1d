package app.ui.select;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import events.Event;
import app.groups.SelectableItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Базовый ViewModel для экранов с поддержкой множественного выбора элементов.
 * <p>
 * Предоставляет функциональность:
 * - Выбор отдельных элементов
 * - Выбор диапазона элементов
 * - Отслеживание позиции "якоря" для выделения диапазона
 * - Управление состоянием выбора через LiveData
 * <p>
 * Для использования наследуйтесь от этого класса и переопределите метод
 * {@link #isSelectable(SelectableItem)} при необходимости.
 *
 * @param <T> Тип данных элементов списка
 */
public abstract class BaseSelectViewModel<T> extends BaseViewModel {

    public BaseSelectViewModel(@NonNull Application application) {
        super(application);
    }

    // Режим выделения диапазона: 0 — нет, 1 — выделять, 2 — снимать выделение
    public int selectionMode;


    // Индекс элемента, от которого выделяется диапазон
    public Integer anchorIndex;

    /**
     * Список всех элементов для выбора.
     */
    public final MutableLiveData<List<SelectableItem<T>>> items =
            new MutableLiveData<>((List) EmptyList.INSTANCE);
    /**
     * Список выбранных элементов.
     */
    public ArrayList<SelectableItem<T>> selectedItems = new ArrayList<>();
    /**
     * Количество выбранных элементов.
     */
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);


    /**
     * Starts with an event holding null, so observers get a value before any position changes.
     */
    public MutableLiveData<Event<Integer>> selectionChanges = new MutableLiveData<>(new Event<>(null));


// MutableLiveData для диапазонных изменений
public MutableLiveData<Event<Pair<Integer, Integer>>> rangeChanges = new MutableLiveData<>(new Event<>(null));


    // ==================== Переопределяемые методы ====================

    /**
     * Проверяет, может ли элемент быть выбран.
     * <p>
     * Переопределите для добавления условий выбора (например, фильтрация по типу).
     *
     * @param selectableItem Элемент для проверки.
     * @return true, если элемент можно выбрать.
     */
    public boolean isSelectable(@NonNull SelectableItem<? extends T> selectableItem) {
        // toggleItem and toggleRange do not consult this; only select-all does.
        return true;
    }



    /**
     * Сбрасывает выделение всех элементов.
     */
    public final void deselectAll() {
        // Runs at once on the main thread, so a list that the caller sets afterwards is not
        // overwritten by the re-posted one.
        @DebugMetadata(
                c = "ru.nordetia.vkhelper.ui.main.user.base.BaseSelectViewModel$deselectAll$1",
                f = "BaseSelectViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class DeselectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            DeselectAllCoroutine(Continuation<? super DeselectAllCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                return ((DeselectAllCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new DeselectAllCoroutine((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                List<SelectableItem<T>> list = BaseSelectViewModel.this.items.getValue();
                if (list != null) {
                    for (SelectableItem<T> item : list) {
                        item.selected = false;
                    }
                }
                BaseSelectViewModel<T> viewModel = BaseSelectViewModel.this;
                viewModel.selectionMode = 0;
                viewModel.anchorIndex = null;
                // The count is set straight to 0 because every item was just cleared.
                viewModel.selectedCount.setValue(0);
                MutableLiveData<List<SelectableItem<T>>> items = BaseSelectViewModel.this.items;
                // Items were changed in place, so setting the same list instance again is what
                // tells observers about the change.
                items.setValue(items.getValue());
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getMain().getImmediate(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeselectAllCoroutine(null));
    }

    // ==================== Вспомогательные методы ====================

    /**
     * Получает список выбранных элементов.
     * Создаёт копию для безопасной итерации.
     *
     * @return Список выбранных элементов (копия).
     */
    public final List<SelectableItem<T>> getSelectedSnapshot() {
        return kotlin.collections.CollectionsKt.toList(selectedItems);
    }

    /**
     * If toggleItem has armed a range (selectionMode != 0), every item from the anchor to index
     * inclusive, in either direction, gets the armed state; otherwise only this item flips and
     * nothing is armed. anchorIndex must be non-null whenever selectionMode is not 0.
     */
    public final void toggleRange(int index) {
        if (this.selectionMode != 0) {
            boolean targetState = this.selectionMode == 1;
            Integer num = this.anchorIndex;
            Intrinsics.checkNotNull(num);
            // Example: anchor 7 and index 3 give start 3 and end 7.
            int start = Math.min(num.intValue(), index);
            Integer num2 = this.anchorIndex;
            Intrinsics.checkNotNull(num2);
            int end = Math.max(num2.intValue(), index);
            if (start <= end) {
                int i = start;
                while (true) {
                    int i2 = i + 1;
                    List<SelectableItem<T>> value = this.items.getValue();
                    Intrinsics.checkNotNull(value);
                    SelectableItem<T> bookmarkFileItem = (SelectableItem) kotlin.collections.CollectionsKt.getOrNull(value, i);
                    if (bookmarkFileItem != null) {
                        bookmarkFileItem.selected = targetState;
                    }
                    // Breaking on end before advancing keeps the bound inclusive.
                    if (i == end) {
                        break;
                    }
                    i = i2;
                }
            }
            // Posts the first index and the item count; for start 3 and end 7 that is (3, 5).
            this.rangeChanges.postValue(new Event<>(new Pair(Integer.valueOf(start), Integer.valueOf((end - start) + 1))));
            MutableLiveData<Integer> liveData = this.selectedCount;
            List<SelectableItem<T>> value2 = this.items.getValue();
            Intrinsics.checkNotNull(value2);
            // The count is rebuilt from the whole list, because the range may include items that
            // already had the target state, so plus or minus one per item would be wrong.
            int index2 = 0;
            for (Object element : (Iterable) value2) {
                SelectableItem it = (SelectableItem) element;
                // The negative check only fires if the count overflows.
                if (it.selected && (index2 = index2 + 1) < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                }
            }
            liveData.postValue(index2);
            // Disarms after one range, so the next range needs a new toggleItem.
            this.selectionMode = 0;
            this.anchorIndex = null;
        } else {
            List<SelectableItem<T>> value3 = this.items.getValue();
            Intrinsics.checkNotNull(value3);
            // List.get throws for an out-of-range index.
            SelectableItem<T> bookmarkFileItem2 = value3.get(index);
            boolean z = !bookmarkFileItem2.selected;
            bookmarkFileItem2.selected = z;
            setItemSelected(index, z);
        }
    }

    /**
     * Переключает выделение отдельного элемента.
     *
     * @param index Индекс элемента.
     */
    public final void toggleItem(int index) {
        // Arms a range: the anchor is this index and the mode is the state this tap gives, 1 to
        // select or 2 to deselect.
        List<SelectableItem<T>> value = this.items.getValue();
        Intrinsics.checkNotNull(value);
        SelectableItem<T> bookmarkFileItem = value.get(index);
        this.anchorIndex = Integer.valueOf(index);
        this.selectionMode = bookmarkFileItem.selected ? 2 : 1;
        boolean bl = !bookmarkFileItem.selected;
        bookmarkFileItem.selected = bl;
        this.setItemSelected(index, bl);
    }

    /**
     * Устанавливает состояние выбранности для элемента и обновляет счётчик.
     *
     * @param position Позиция элемента в списке.
     * @param selected Новое состояние выбранности.
     */
    public final void setItemSelected(int position, boolean selected) {
        // Changes the count by one without checking the item's previous state, so callers pass the
        // state they just set. A null count stays null.
        selectionChanges.postValue(new Event<>(position));
        Integer num = null;
        if (selected) {
            MutableLiveData<Integer> liveData = this.selectedCount;
            Integer value = liveData.getValue();
            liveData.postValue(value != null ? Integer.valueOf(value.intValue() + 1) : null);
            return;
        }
        MutableLiveData<Integer> liveData2 = this.selectedCount;
        Integer value2 = liveData2.getValue();
        if (value2 != null) {
            num = Integer.valueOf(value2.intValue() - 1);
        }
        liveData2.postValue(num);
    }

    /**
     * Only the counter is reset; item flags, mode and anchor are left as they are.
     */
    public final void resetSelectedCount() {
        this.selectedCount.postValue(0);
    }
}
