package com.dalnolin.app.settings.notification

/**
 * One interest switch: isValue is updated in place when the row is toggled.
 */
data class InterestSettingType(val title: String, val subTitle: String, val key: String, var isValue: Boolean)
