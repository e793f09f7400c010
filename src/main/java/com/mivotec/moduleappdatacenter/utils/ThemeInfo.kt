package com.mivotec.moduleappdatacenter.utils

/**
 * 主题模型
 */
data class ThemeInfo(var themeId: String = "", var name: String = "", var picUrl: String = "", var localPath: String = "", var isPopular: String = "", var rank: String = "", var description: String = "", var isRecommended: String = "", var userNumber: String = "", var usrId: String = "", var status: String = "")
