/*
 * Holds an ad's loaded flag and a nested done status next to the Controller that starts and stops
 * its loading. None of these fields is synchronized here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An ad whose loading is driven by a {@link Controller}; {@link AdTaskRunner} stops the controller
 * while the ad's status is not done and starts it again once done but not loaded.
 */
final class Ad {
    private final State state = new State();
    private final Controller controller;
    /**
     * Starts as false, and only setLoaded changes it.
     */
    private boolean loaded;

    Ad(Controller controller) {
        this.controller = controller;
    }

    final State getState() {
        return state;
    }

    final boolean isLoaded() {
        return loaded;
    }

    final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * The controller is reached only through this static accessor; there is no instance getter.
     */
    static Controller getController(Ad ad) {
        return ad.controller;
    }

    static final class State {
        /**
         * Created once per State and never replaced, so callers can keep the Status reference.
         */
        private final Status status = new Status();

        final Status getStatus() {
            return status;
        }
    }

    static final class Status {
        private boolean done;

        final boolean isDone() {
            return done;
        }

        final void setDone(boolean done) {
            this.done = done;
        }
    }

    interface Controller {
        void start();

        void stop();
    }
}
