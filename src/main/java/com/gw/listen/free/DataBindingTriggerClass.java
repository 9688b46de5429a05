/*
 * Declares an empty public class with no fields, methods or constructor of its own.
 */
package com.gw.listen.free;

public class DataBindingTriggerClass {
}
