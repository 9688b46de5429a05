/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.gw.listen.free.activity;

public class BookDetailsSucBean {
}
