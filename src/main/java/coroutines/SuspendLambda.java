/*
 * Runs a two-argument block with a fixed receiver as a suspendable step, using the same
 * three-state machine as the context-bound variant. It is built from a continuation alone, with no
 * context argument.
 */
package coroutines;

import app.channel.ChannelSupport;
import continuation.Continuation;
import coroutineimpl.BaseContinuationImpl;
import function.Function2;
import jvminternal.TypeIntrinsics;

public final class SuspendLambda extends BaseContinuationImpl {
    public final Continuation<Object> continuation;
    public final Function2 block;
    public final Object receiver;
    /**
     * 0 means not started, 1 means the block was started, and 2 means the result was already
     * returned.
     */
    public int state;

    public SuspendLambda(Continuation<Object> continuation, Function2 block, Object receiver) {
        super(continuation);
        this.continuation = continuation;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int i = this.state;
        if (i == 0) {
            // Set before invoking the block so that the next invokeSuspend call takes the resume
            // branch.
            this.state = 1;
            ChannelSupport.throwOnFailure(result);
            Function2 block = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            return ((Function2) block).invoke(this.receiver, this);
        } else if (i != 1) {
            // Reached only with state 2, after the result was delivered.
            throw new IllegalStateException("This coroutine had already completed".toString());
        } else {
            this.state = 2;
            ChannelSupport.throwOnFailure(result);
            return result;
        }
    }
}
