package com.mivorio.dev260931.app334158;

/**
 * Adds nothing to BaseHelper; being final, it cannot be subclassed.
 */
public final class NetworkHelper extends BaseHelper {
}
