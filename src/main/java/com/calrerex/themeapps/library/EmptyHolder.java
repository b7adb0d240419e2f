/*
 * Declares an empty final class with no fields or methods.
 */
package com.calrerex.themeapps.library;

public final class EmptyHolder {
}
