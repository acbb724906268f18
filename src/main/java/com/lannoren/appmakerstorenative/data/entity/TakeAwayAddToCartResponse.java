/*
 * Declares a response type with no fields or methods of its own.
 */
package com.lannoren.appmakerstorenative.data.entity;

public class TakeAwayAddToCartResponse {
}
