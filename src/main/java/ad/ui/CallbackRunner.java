/*
 * Runnable that, when run, passes the stored callback's this$0 and the stored slot number to the
 * static c method of com.my.target.q0_2.
 */
package ad.ui;

public final class CallbackRunner implements Runnable {

    public final com.my.target.q0_2.a_2 callback;
    public final int slot;

    public CallbackRunner(com.my.target.q0_2.a_2 callback, int slot) {
        this.callback = callback;
        this.slot = slot;
    }

    @Override
    public void run() {
        com.my.target.q0_2.c(callback.this$0, slot);
    }
}
