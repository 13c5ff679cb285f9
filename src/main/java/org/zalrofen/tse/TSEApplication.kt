/*
 * Builds the app-wide objects once per process: a private preferences store, a Room database
 * wrapped by ChartRepository, and the Kamaitachi API client. Other code reaches them through the
 * lateinit fields, which are set only after onCreate has run.
 */
package org.zalrofen.tse

import android.app.Application
import android.content.SharedPreferences

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class TSEApplication : Application() {
    companion object {
        /**
         * These keys live in the same preferences store that a destructive migration clears, so
         * both the user name and the last sync date are lost then.
         */
        const val PREFERENCE_KEY_KAMAITACHI_USERNAME = "kamaitachi_username"
        const val PREFERENCE_KEY_LAST_SYNC_DATE = "last_sync_date"
    }

    lateinit var sharedPreferences: SharedPreferences
    lateinit var chartRepository: ChartRepository
    lateinit var kamaitachiApi : KamaitachiApi
    override fun onCreate() {
        super.onCreate()
        // This is assigned before the database is built because the migration callback below reads
        // it.
        sharedPreferences = getSharedPreferences("tse", MODE_PRIVATE)
        val db = Room.databaseBuilder(
            this,
            TSEDatabase::class.java, "tse"
        )
            .fallbackToDestructiveMigration(true)
            .addCallback(object : RoomDatabase.Callback() {
                // Runs when Room drops and recreates the tables, so a saved last sync date cannot
                // outlive the scores it referred to.
                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                    // 保存されている設定を全て削除
                    val editor = sharedPreferences.edit()
                    editor.clear()
                    editor.apply()
                }
            })
            .build()

        chartRepository = ChartRepository(db.scoreDao())
        kamaitachiApi = KamaitachiApi.create()
    }
}
