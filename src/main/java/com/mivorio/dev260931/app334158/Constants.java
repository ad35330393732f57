/*
 * Empty holder; only the package-private byte constructor, delegating to the private one, creates
 * instances.
 */
package com.mivorio.dev260931.app334158;

public final class Constants {

    private Constants() {}

    Constants(byte unused) {
        this();
    }
}
