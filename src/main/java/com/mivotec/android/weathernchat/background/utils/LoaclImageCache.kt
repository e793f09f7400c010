/*
 * Declares an empty class with no members or behaviour.
 */
package com.mivotec.android.weathernchat.background.utils

class LoaclImageCache
