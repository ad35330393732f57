package com.mivorio.dev260931.app334158;

/**
 * Final concrete subclass of BaseHelper with no members.
 */
public final class HelperImpl extends BaseHelper {
}
