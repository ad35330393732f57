/*
 * Holds one shared ConstructorGuard, created through its byte constructor.
 */
package com.mivorio.dev260931.app334158;

final class ConstructorGuardHolder {
	public static final ConstructorGuard DEFAULT = new ConstructorGuard((byte) 0);
}
