/*
 * Holds three strings, title, subtitle and value, as an immutable data record with value equality.
 */
package com.dalnolin.app.settings.notification

data class TeamSettingType(val title: String, val subTitle: String, val value: String)
