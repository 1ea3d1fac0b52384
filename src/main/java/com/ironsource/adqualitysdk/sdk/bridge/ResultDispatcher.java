/*
 * Groups two callback interfaces with holder classes whose SafeRunnable tasks call them.
 * ListDelivery's tasks hand a list to its ResultListener, and Selection's task hands a position to
 * its SelectionTarget. Each task keeps its holder and reads the listener or target only when
 * doWork runs, so that is when the call happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * The two callback types below and the holders whose tasks deliver to them.
 */
final class ResultDispatcher {

    /**
     * Private and never called: the class serves only as a namespace for the nested types.
     */
    private ResultDispatcher() {
    }

    interface ResultListener {
        void deliver(List items);
    }

    interface SelectionTarget {
        void select(int position);
    }

    /**
     * Holds the listener that DeliverItems (a result list) and DeliverEmpty (an empty
     * list) deliver to.
     */
    static final class ListDelivery {
        /**
         * Final and set once, so every task created on this holder delivers to the same listener.
         */
        final ResultDispatcher.ResultListener listener;

        ListDelivery(ResultDispatcher.ResultListener listener) {
            this.listener = listener;
        }

        static final class DeliverItems extends SafeRunnable {
            private List items;
            private ListDelivery outer;

            DeliverItems(ListDelivery outer, List items) {
                this.outer = outer;
                this.items = items;
            }

            @Override
            public final void doWork() {
                // The list is passed on as it was given to the constructor; this code makes no
                // copy.
                this.outer.listener.deliver(this.items);
            }
        }

        static final class DeliverEmpty extends SafeRunnable {
            private ListDelivery outer;

            DeliverEmpty(ListDelivery outer) {
                this.outer = outer;
            }

            @Override
            public final void doWork() {
                // A new ArrayList on each run, so a listener that changes it affects no other
                // delivery.
                this.outer.listener.deliver(new ArrayList());
            }
        }
    }

    /**
     * Holds the target that SelectPosition selects a position on.
     */
    static final class Selection {
        final ResultDispatcher.SelectionTarget target;

        Selection(ResultDispatcher.SelectionTarget target) {
            this.target = target;
        }

        static final class SelectPosition extends SafeRunnable {
            private int position;
            private Selection outer;

            SelectPosition(Selection outer, int position) {
                this.outer = outer;
                // The position is fixed when the task is created, not when it runs.
                this.position = position;
            }

            @Override
            public final void doWork() {
                this.outer.target.select(this.position);
            }
        }
    }
}
