/*
 * Builds the preset theme tags from three parallel resource arrays and publishes them through
 * LiveData. Callers can then toggle a tag by index and read back the selected tags. presetThemes
 * is lateinit, so toggle and getSelectedThemeIds throw if called before getPresetTheme has
 * assigned it.
 */
package com.mivotec.android.weathernchat.foreground.splash.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.splash.bean.PreSetTheme
import com.mivotec.android.weathernchat.foreground.splash.bean.ThemeTag
import com.mivotec.weather.modulesharedsource.base.BaseViewModel

class PresetThemeModel : BaseViewModel() {
    private lateinit var  presetThemes:PreSetTheme
    val presetThemeLiveData = MutableLiveData<PreSetTheme>()
    fun getPresetTheme(context: Context){
        launch {
            val iconTyedArray = context.resources.obtainTypedArray(R.array.preset_theme_icon)
            val presetThemeIds = context.resources.getStringArray(R.array.preset_theme_id)
            val presetThemeNames = context.resources.getStringArray(R.array.preset_theme_name)
            val presetThemeTags: MutableList<ThemeTag> = mutableListOf()
            // Indexes follow the id array. The icon and name arrays need at least as many entries,
            // and a missing icon gives resource id 0.
            for (index in presetThemeIds.indices) {
                presetThemeTags.add(
                    ThemeTag(
                        iconTyedArray.getResourceId(index, 0),
                        presetThemeIds[index],
                        presetThemeNames[index],
                        false
                    )
                )
            }
            // Recycled only after every icon id has been read.
            iconTyedArray.recycle()
            presetThemes = PreSetTheme(presetThemeTags)
            // postValue may be called from any thread, unlike setValue.
            presetThemeLiveData.postValue(presetThemes)
        }
    }

    /**
     * 添加或者删除主题
     * @return 是否切换成功
     */
    fun toggleThemeTagSelectState(index:Int) :Boolean{
        if (presetThemes.toggleSelectState(index)){
            // setValue must be called on the main thread, so callers of toggle must be on it.
            presetThemeLiveData.setValue(presetThemes)
            return true
        }
        return false
    }

    fun getSelectedThemeIds():List<ThemeTag>{
        return presetThemes.getSelectedThemeTag()
    }
}
