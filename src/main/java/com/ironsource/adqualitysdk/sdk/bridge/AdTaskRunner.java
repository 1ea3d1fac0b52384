/*
 * Posted task that drives an ad's controller: it stops the controller while the ad's status is not
 * done, and otherwise starts it if the ad is not loaded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdTaskRunner extends SafeRunnable {

    private Ad ad;

    AdTaskRunner(Ad ad) {
        this.ad = ad;
    }

    @Override
    public final void doWork() {

        if (!this.ad.getState().getStatus().isDone()) {

            Ad.getController(this.ad).stop();
        } else if (!this.ad.isLoaded()) {

            Ad.getController(this.ad).start();
        }

    }

}
