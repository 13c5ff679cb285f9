/*
 * Declares Room access to score_data: upsert one row, observe all rows or one chart's row as a
 * Flow, and clear the table.
 */
package org.zalrofen.tse

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import kotlinx.coroutines.flow.Flow

@Dao
interface ScoreDao {
    @Upsert
    fun upsert(score: ScoreDataLocal)

    @Query("select * from score_data")
    fun getAll(): Flow<List<ScoreDataLocal>>

    @Query("select * from score_data where chart_id = :chartId")
    fun getForChart(chartId: Int): Flow<ScoreDataLocal?>

    @Query("delete from score_data")
    fun deleteAll()
}
