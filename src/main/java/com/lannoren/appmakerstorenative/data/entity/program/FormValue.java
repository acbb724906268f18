/*
 * Declares a plain type with no fields or methods of its own.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

public class FormValue {
}
