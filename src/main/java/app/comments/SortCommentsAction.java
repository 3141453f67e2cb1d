/*
 * Reverses the order of the view model's comment list in place, calling setProcessing with true
 * before the change and false after it. It runs as a suspend lambda whose create and invoke build
 * a fresh instance bound to the same view model. Because the step is a reversal, running it twice
 * restores the original order.
 */
package app.comments;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel$onChangeSort$1", f = "CommentsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SortCommentsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CommentsViewModel this$0;

    public SortCommentsAction(CommentsViewModel commentsViewModel, kotlin.coroutines.Continuation<? super SortCommentsAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = commentsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SortCommentsAction(this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    // The result of invokeSuspend is discarded; callers always get Unit.
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((SortCommentsAction) (kotlin.coroutines.Continuation) create(obj, (kotlin.coroutines.Continuation<?>) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CommentsViewModel.setProcessing(this.this$0, true);
        CommentsViewModel commentsViewModel = this.this$0;
        Collection collection = commentsViewModel.comments;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        List list;
        // Both branches build a separate copy, which is required because the shared collection is
        // cleared next; a list of zero or one item is copied unchanged.
        if (collection.size() <= 1) {
            list = kotlin.collections.CollectionsKt.toList(collection);
        } else {
            List mutableList = kotlin.collections.CollectionsKt.toMutableList(collection);
            // For example, comments A, B, C become C, B, A.
            Collections.reverse(mutableList);
            list = mutableList;
        }
        // The same collection object is refilled rather than replaced, so anything holding that
        // reference sees the new order.
        commentsViewModel.comments.clear();
        commentsViewModel.comments.addAll(list);
        CommentsViewModel.setProcessing(this.this$0, false);
        return kotlin.Unit.INSTANCE;
    }
}
