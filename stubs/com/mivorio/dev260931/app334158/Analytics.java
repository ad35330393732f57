// Stand-in: the analytics layer, which is not run here, so no notice is ever required.
package com.mivorio.dev260931.app334158;

final class Analytics {

    static boolean isNoticeRequired() {
        return false;
    }
}
