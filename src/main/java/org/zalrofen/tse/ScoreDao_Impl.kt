/*
 * Implements ScoreDao on a RoomDatabase with prepared SQLite statements. Writes run through
 * performBlocking on a writable connection inside a transaction. Reads are Flows built by
 * createFlow, which watch score_data and rerun their query after the table changes. Upsert tries
 * the INSERT adapter first and, when the row already exists, runs the UPDATE keyed on chart_id.
 * Every statement the class prepares is closed in a finally block.
 */
package org.zalrofen.tse

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ScoreDao_Impl(
  __db: RoomDatabase,
) : ScoreDao {
  /**
   * The database supplies connections to every query and write below.
   */
  private val __db: RoomDatabase

  /**
   * Pairs the insert and update adapters below and is reused by every upsert call.
   */
  private val __upsertAdapterOfScoreDataLocal: EntityUpsertAdapter<ScoreDataLocal>
  init {
    this.__db = __db
    this.__upsertAdapterOfScoreDataLocal = EntityUpsertAdapter<ScoreDataLocal>(object :
        EntityInsertAdapter<ScoreDataLocal>() {
      // Placeholders 1 to 5 match the column order that bind fills.
      protected override fun createQuery(): String =
          "INSERT INTO `score_data` (`chart_id`,`music_id`,`score`,`bp`,`lamp`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ScoreDataLocal) {
        statement.bindLong(1, entity.chartId.toLong())
        statement.bindText(2, entity.musicId)
        statement.bindLong(3, entity.score.toLong())
        statement.bindLong(4, entity.bp.toLong())
        statement.bindText(5, entity.lamp)
      }
    }, object : EntityDeleteOrUpdateAdapter<ScoreDataLocal>() {
      protected override fun createQuery(): String =
          "UPDATE `score_data` SET `chart_id` = ?,`music_id` = ?,`score` = ?,`bp` = ?,`lamp` = ? WHERE `chart_id` = ?"

      // chart_id is bound twice: at 1 as the new value, and at 6 as the WHERE key that finds the
      // row.
      protected override fun bind(statement: SQLiteStatement, entity: ScoreDataLocal) {
        statement.bindLong(1, entity.chartId.toLong())
        statement.bindText(2, entity.musicId)
        statement.bindLong(3, entity.score.toLong())
        statement.bindLong(4, entity.bp.toLong())
        statement.bindText(5, entity.lamp)
        statement.bindLong(6, entity.chartId.toLong())
      }
    })
  }

  public override fun upsert(score: ScoreDataLocal) {
    // The false argument requests a writable connection, and true runs the block in a transaction.
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfScoreDataLocal.upsert(_connection, score)
    }
  }

  public override fun getAll(): Flow<List<ScoreDataLocal>> {
    val _sql: String = "select * from score_data"
    // Room reruns this block and emits a new list whenever score_data is invalidated, for example
    // after upsert or deleteAll.
    return createFlow(__db, false, arrayOf("score_data")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name on each run, so the order from select * doesn't matter, and
        // a missing column throws.
        val _columnIndexOfChartId: Int = getColumnIndexOrThrow(_stmt, "chart_id")
        val _columnIndexOfMusicId: Int = getColumnIndexOrThrow(_stmt, "music_id")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfBp: Int = getColumnIndexOrThrow(_stmt, "bp")
        val _columnIndexOfLamp: Int = getColumnIndexOrThrow(_stmt, "lamp")
        val _result: MutableList<ScoreDataLocal> = mutableListOf()
        // step() advances one row and returns false past the last, so an empty table yields an
        // empty list.
        while (_stmt.step()) {
          val _item: ScoreDataLocal
          val _tmpChartId: Int
          // SQLite integers are read as Long and narrowed to Int.
          _tmpChartId = _stmt.getLong(_columnIndexOfChartId).toInt()
          val _tmpMusicId: String
          _tmpMusicId = _stmt.getText(_columnIndexOfMusicId)
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpBp: Int
          _tmpBp = _stmt.getLong(_columnIndexOfBp).toInt()
          val _tmpLamp: String
          _tmpLamp = _stmt.getText(_columnIndexOfLamp)
          _item = ScoreDataLocal(_tmpChartId,_tmpMusicId,_tmpScore,_tmpBp,_tmpLamp)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override fun getForChart(chartId: Int): Flow<ScoreDataLocal?> {
    val _sql: String = "select * from score_data where chart_id = ?"
    return createFlow(__db, false, arrayOf("score_data")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder indices start at 1, and chartId fills the only one.
        _stmt.bindLong(_argIndex, chartId.toLong())
        val _columnIndexOfChartId: Int = getColumnIndexOrThrow(_stmt, "chart_id")
        val _columnIndexOfMusicId: Int = getColumnIndexOrThrow(_stmt, "music_id")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfBp: Int = getColumnIndexOrThrow(_stmt, "bp")
        val _columnIndexOfLamp: Int = getColumnIndexOrThrow(_stmt, "lamp")
        val _result: ScoreDataLocal?
        if (_stmt.step()) {
          val _tmpChartId: Int
          _tmpChartId = _stmt.getLong(_columnIndexOfChartId).toInt()
          val _tmpMusicId: String
          _tmpMusicId = _stmt.getText(_columnIndexOfMusicId)
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpBp: Int
          _tmpBp = _stmt.getLong(_columnIndexOfBp).toInt()
          val _tmpLamp: String
          _tmpLamp = _stmt.getText(_columnIndexOfLamp)
          _result = ScoreDataLocal(_tmpChartId,_tmpMusicId,_tmpScore,_tmpBp,_tmpLamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "delete from score_data"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are required, because every column maps directly to Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
