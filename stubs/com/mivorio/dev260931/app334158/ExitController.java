// Stand-in: a tracker of the ad and analytics layer, which is not run here; it records nothing.
package com.mivorio.dev260931.app334158;

final class ExitController {

    void onCreated() {
    }

    void onStarted() {
    }

    void onResumed() {
    }

    void onPaused() {
    }

    void onStopped() {
    }

    void onBackPressed() {
    }
}
