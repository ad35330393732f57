/*
 * Holds one shared Constants instance, created once at class initialization.
 */
package com.mivorio.dev260931.app334158;

final class ConstantsHolder {
	public static final Constants DEFAULT = new Constants((byte) 0);
}
