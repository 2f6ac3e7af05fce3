package com.project.sybelix.ui.login.mobile

import app.model.country.CountryData

/** Country list of the mobile login; a row reports the tapped country to its CountryClickListener. */
class CountryAdapter {
    interface CountryClickListener {
        fun countryClicked(item: CountryData?)
    }
}
