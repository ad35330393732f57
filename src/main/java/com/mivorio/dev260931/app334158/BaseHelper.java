/*
 * Abstract base type with no members; HelperImpl extends it.
 */
package com.mivorio.dev260931.app334158;

public abstract class BaseHelper {
}
