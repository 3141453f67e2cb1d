/*
 * Runs a two-argument block as a suspendable step with a fixed receiver, tied to the coroutine
 * context given at construction. invokeSuspend is a small state machine: the first call starts the
 * block with this object as its continuation, a second call takes the resumed result and finishes,
 * and any further call throws.
 */
package coroutines;

import app.channel.ChannelSupport;
import continuation.Continuation;
import continuation.CoroutineContext;
import coroutineimpl.ContinuationImpl;
import function.Function2;
import jvminternal.TypeIntrinsics;

public final class ContextSuspendLambda extends ContinuationImpl {
    public final Continuation<Object> continuation;
    public final Function2 block;
    public final CoroutineContext coroutineContext;
    public final Object receiver;
    /**
     * Progress marker: 0 before the block starts, 1 after it was started, 2 once the final result
     * has been returned.
     */
    public int state;

    public ContextSuspendLambda(Continuation<Object> continuation, CoroutineContext coroutineContext, Function2 block, Object receiver) {
        super(continuation, coroutineContext);
        this.continuation = continuation;
        this.coroutineContext = coroutineContext;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int i = this.state;
        if (i == 0) {
            // Advanced before the block runs so that a later resume enters the second branch;
            // whatever the block returns goes straight back to the caller.
            this.state = 1;
            ChannelSupport.throwOnFailure(result);
            Function2 block = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            return ((Function2) block).invoke(this.receiver, this);
        } else if (i != 1) {
            throw new IllegalStateException("This coroutine had already completed".toString());
        } else {
            // Resume path: throwOnFailure checks the resumed result first, then that value becomes
            // the final result.
            this.state = 2;
            ChannelSupport.throwOnFailure(result);
            return result;
        }
    }
}
