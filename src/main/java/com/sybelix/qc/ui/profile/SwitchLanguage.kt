package com.sybelix.qc.ui.profile

/**
 * Action to switch the language of the Application.*/
data class SwitchLanguage(
    val language: String
) : ProfileAction()
