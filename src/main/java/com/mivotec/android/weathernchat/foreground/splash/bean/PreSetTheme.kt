/*
 * Tracks which theme tags are selected and allows at most three at a time. The constructor copies
 * the given tags and mirrors each tag's selected flag into a map keyed by theme id. It then
 * toggles the tag at index 6, so the list must hold at least seven tags. Toggling changes the
 * shared ThemeTag objects themselves, not copies.
 */
package com.mivotec.android.weathernchat.foreground.splash.bean

class PreSetTheme(themes: List<ThemeTag>) {
    companion object {
        private const val DEFAULT_THEME_FIRST = 6
        private const val THEME_CITY = 6
    }

    private val mThemes = mutableListOf<ThemeTag>()
    private val mSelectedTag = mutableListOf<ThemeTag>()
    private val mThemeSelectMap = mutableMapOf<String, Boolean>()

    init {
        mThemes.addAll(themes)
        mThemeSelectMap.clear()
        for (theme in mThemes) {
            mThemeSelectMap[theme.themeId] = theme.selected
        }
        toggleSelectState(DEFAULT_THEME_FIRST)
    }

    fun isSelected(index: Int): Boolean {
        // A theme id that is missing from the map counts as unselected.
        return mThemeSelectMap[mThemes[index].themeId] ?: false

    }

    fun themeName(index: Int): String {
        return if (index < mThemes.size) mThemes[index].themeName else ""
    }

    fun themeIcon(index: Int): Int {
        return if (index < mThemes.size) mThemes[index].themeIcon else 0
    }

    fun isVisible(index: Int)= index in 0 until mThemes.size


    /**
     * Returns false without changing anything when three tags are already chosen and this tag is
     * not one of them. Otherwise it flips the tag and keeps the list and the map in step. Example:
     * with three tags selected, tapping a fourth returns false, but tapping one of the three
     * deselects it.
     */
    fun toggleSelectState(index: Int): Boolean {
        val theme = mThemes[index]
        if (mSelectedTag.size >= 3 && !mSelectedTag.contains(theme)) {
            return false
        }
        theme.selected = !theme.selected
        if (theme.selected) {
            mSelectedTag.add(theme)
        } else {
            mSelectedTag.remove(theme)
        }
        mThemeSelectMap[theme.themeId] = theme.selected
        return true
    }

    /**
     * Returns the internal list itself, so it reflects later toggles.
     */
    fun getSelectedThemeTag(): List<ThemeTag> {
        return mSelectedTag
    }

    fun hasSelectedTags() = mSelectedTag.isNotEmpty()

}
