// Stand-in: a state of the ad layer, which is not run here; only NONE is used.
package com.mivorio.dev260931.app334158;

enum Mode {
    NONE
}
