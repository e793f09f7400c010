/*
 * Carries a title, an image string and a description, and is Serializable so it can be passed
 * whole.
 */
package com.mivotec.weather.modulesharedsource.base.model

import java.io.Serializable

data class ZM24Data(
        var title: String,
        var img: String,
        var description: String
) : Serializable
