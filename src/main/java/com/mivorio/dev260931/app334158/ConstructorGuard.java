/*
 * Final class whose only non-private constructor ignores its byte argument.
 */
package com.mivorio.dev260931.app334158;

public final class ConstructorGuard {
  private ConstructorGuard() {}

  ConstructorGuard(byte unused) {
    this();
  }
}
