/*
 * After each check it leaves exactly one FlushPendingTask queued on the controller's handler. The
 * task runs at once when shouldFlushNow(state) or force holds, and otherwise after
 * EventController.FLUSH_DELAY.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedCheckCallback implements EventCounter.CheckCallback {
    final EventController owner;
    private boolean force;

    DelayedCheckCallback(EventController controller, boolean force) {
        this.owner = controller;
        this.force = force;
    }

    @Override
    public final void onCheck(int state) {
        // Passing null removes every pending callback and message on the handler, so repeated
        // checks do not pile up flushes.
        this.owner.handler.removeCallbacksAndMessages(null);
        this.owner.handler.postDelayed(new FlushPendingTask(this), !this.owner.shouldFlushNow(state) && !this.force ? EventController.FLUSH_DELAY : 0L);
    }
}
