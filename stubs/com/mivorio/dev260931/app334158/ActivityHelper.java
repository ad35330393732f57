// Stand-in: the ad layer's per-activity set-up, which is not run here; it does nothing.
package com.mivorio.dev260931.app334158;

import android.app.Activity;

final class ActivityHelper {

    static void setup(Activity activity) {
    }
}
