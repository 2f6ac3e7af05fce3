package com.sybelix.trading.business.data.cache

import app.user.model.Users
import users.cache.UsersCacheEntity

/**
 * The cached row as the domain user, field by field.
 */
fun UsersCacheEntity.asDomainModel(): Users = Users(id, name, email, gender, status)
