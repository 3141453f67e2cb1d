package selection;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.nordetia.vkhelper.ui.main.user.groups.GroupsViewModel;

/**
 * Body of the groups screen's changeSort action: reverses the order of the loaded groups (the full
 * list the view model keeps in selectedItems) and publishes it as the shown items.
 */
public final class ChangeSortCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupsViewModel model;

    public ChangeSortCoroutine(GroupsViewModel model, Continuation<? super ChangeSortCoroutine> completion) {
        super(2, (Continuation) completion);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ChangeSortCoroutine(model, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ChangeSortCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Collections.reverse(model.selectedItems);
        model.items.postValue(model.selectedItems);
        return Unit.INSTANCE;
    }
}
