/*
 * Forwards activity lifecycle events to four static tracker objects that are built once when the
 * class initializes and shared by every dispatch method. Each event calls its targets in a fixed
 * order. Create, start and resume reach all four, while pause, stop, back and destroy reach only
 * some. The public query methods return false whatever the trackers report.
 */
package com.mivorio.dev260931.app334158;

import android.app.Activity;

public final class LifecycleDispatcher {
    /**
     * Built at class initialization; no method here reassigns these fields.
     */
    private static SessionTracker sessionTracker = new SessionTracker();
    private static AppState adController = new AppState();
    private static ScreenTracker screenTracker = new ScreenTracker();
    private static ExitController exitController = new ExitController();

    /**
     * Its body is empty, but calling it triggers class initialization, which creates the four
     * trackers.
     */
    public static void init() {
    }

    static void onActivityCreated() {
        adController.checkHandlers();
        sessionTracker.onCreated();
        screenTracker.onCreated();
        exitController.onCreated();
    }

    static void onActivityStarted() {
        adController.visitHandlers();
        sessionTracker.onStarted();
        screenTracker.onStarted();
        exitController.onStarted();
    }

    /**
     * The activity argument is not passed to any tracker.
     */
    static void onActivityResumed(Activity activity) {
        adController.scanHandlers();
        sessionTracker.onResumed();
        screenTracker.onResumed();
        exitController.onResumed();
    }

    /**
     * Only the app state and the session tracker hear about destruction.
     */
    static void onActivityDestroyed() {
        adController.touchHandlers();
        sessionTracker.onDestroyed();
    }

    /**
     * The app state is reset last, after the three trackers have handled the pause.
     */
    static void onActivityPaused() {
        screenTracker.onPaused();
        exitController.onPaused();
        sessionTracker.onPaused();
        adController.reset();
    }

    /**
     * Neither the session tracker nor the app state receives stop events.
     */
    static void onActivityStopped() {
        screenTracker.onStopped();
        exitController.onStopped();
    }

    static void onBackPressed(Activity activity) {
        screenTracker.onBackPressed();
        exitController.onBackPressed();
    }

    /**
     * Consults no tracker.
     */
    public static boolean isAdsEnabled() {
        return false;
    }

    // Asks the session tracker but always answers false.
    public static boolean canShowAd() {
        sessionTracker.isActive();
        sessionTracker.isActive();
        return false;
    }

    // Asks the session tracker but always answers false.
    public static boolean isSessionActive() {
        sessionTracker.isActive();
        return false;
    }
}
