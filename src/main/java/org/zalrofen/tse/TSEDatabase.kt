/*
 * Declares the Room database that holds ScoreDataLocal rows and exposes its ScoreDao.
 */
package org.zalrofen.tse

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ScoreDataLocal::class], version = DB_VERSION_4)
abstract class TSEDatabase: RoomDatabase() {
    abstract fun scoreDao(): ScoreDao
}
