/*
 * Worker-thread task that runs an AttachBinding's handler with the binding's context and scope and
 * an argument list that was built when the task was created.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredAttachTask extends SafeRunnable {
    private AttachBinding binding;
    private List items;

    DeferredAttachTask(AttachBinding owner, List list) {
        binding = owner;
        items = list;
    }

    @Override
    public final void doWork() {
        binding.handler.dispatch(binding.context, binding.scope, items);
    }
}
