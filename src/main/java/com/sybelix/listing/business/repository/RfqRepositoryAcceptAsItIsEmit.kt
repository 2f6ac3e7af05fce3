package com.sybelix.listing.business.repository
