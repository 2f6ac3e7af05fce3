/*
 * Declares a Room database over two entity classes at schema version 1, with no DAO accessors.
 */
package com.sybelix.chatbot.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2

@Database(entities = [d_2::class, e_2::class], version = 1)
abstract class ChatBotDatabase : RoomDatabase()
