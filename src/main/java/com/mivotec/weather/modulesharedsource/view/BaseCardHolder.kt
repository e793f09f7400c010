/*
 * Holder exposing the card's ViewBinding, with its root as the item view.
 */
package com.mivotec.weather.modulesharedsource.view

import androidx.viewbinding.ViewBinding

class BaseCardHolder<D, VB : ViewBinding>(val binding: VB?) : BaseViewHolder<D>(binding!!.root) {
}
