/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.jallavan.neww.finpaypro;

public class DataBindingTriggerClass {
}
