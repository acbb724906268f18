/*
 * Declares an empty interface with no constants or methods.
 */
package com.lannoren.appmakerstorenative.data;

public interface AppSchema2 {
}
