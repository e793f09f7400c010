package com.mivotec.android.moduleuser.mytheme.bean

/**
 * ThemeAddBean
 *
 * 添加背景标识
 *
 */
class ThemeAddBean
