package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedCheckCallback implements StateChecker.CheckCallback {
    final EventController owner;
    private boolean force;

    DelayedCheckCallback(EventController controller, boolean z) {
        this.owner = controller;
        this.force = z;
    }

    @Override
    public final void onCheck(int state) {
        EventController.access$29600(this.owner).removeCallbacksAndMessages(null);
        EventController.access$29600(this.owner).postDelayed(new ErrorAwareTask(this), !EventController.access$30600(this.owner, state) && !this.force ? EventController.access$29800(this.owner) : 0L);
    }
}
