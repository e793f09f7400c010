package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.pickerview

/**
 * The items of a picker wheel; length is the number of items the caller lists.
 */
class ArrayWheelAdapter<T>(items: List<T>, val length: Int) :
        com.bigkoo.pickerview.adapter.ArrayWheelAdapter<T>(items)
