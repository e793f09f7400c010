/*
 * Declares an empty public class with no fields or methods.
 */
package com.mivotec.android.weathernchat;

public class DataBindingTriggerClass {
}
