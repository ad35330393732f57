// Stand-in: a handler type of the ad and analytics layer, which is not run here. AppState only names it.
package com.mivorio.dev260931.app334158;

final class TimingHandler {
}
