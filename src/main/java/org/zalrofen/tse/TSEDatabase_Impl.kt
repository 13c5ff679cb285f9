/*
 * Implements TSEDatabase over a single score_data table keyed by chart_id. Room uses the open
 * delegate to create, drop and validate that table when the database is opened or its version
 * changes. It uses the invalidation tracker to report writes to score_data. scoreDao hands out one
 * lazily built ScoreDao_Impl. No automatic migrations are declared, so any schema change relies on
 * the builder's fallback.
 */
package org.zalrofen.tse

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class TSEDatabase_Impl : TSEDatabase() {
  /**
   * Built on the first scoreDao() call and reused after that, so every caller shares one DAO;
   * Kotlin's default lazy synchronizes that first build.
   */
  private val _scoreDao: Lazy<ScoreDao> = lazy {
    ScoreDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 4 is the schema version. The first hash is the same string written into room_master_table
    // below, and Room compares the stored value with these on open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4, "5f4746a250b22a325ef533efb96a5e49", "3c7002c6a07de1c2f45e2c0b2de195b0") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // chart_id is the only primary key, so each chart has at most one score row. Every column
        // is NOT NULL to match the notNull flags checked in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `score_data` (`chart_id` INTEGER NOT NULL, `music_id` TEXT NOT NULL, `score` INTEGER NOT NULL, `bp` INTEGER NOT NULL, `lamp` TEXT NOT NULL, PRIMARY KEY(`chart_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash, and INSERT OR REPLACE overwrites it each time the tables
        // are created.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f4746a250b22a325ef533efb96a5e49')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only score_data is dropped here; createAllTables recreates it and rewrites
        // room_master_table.
        connection.execSQL("DROP TABLE IF EXISTS `score_data`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking on each open, so writes to score_data reach observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected score_data layout and compares it with the one read from the open
      // connection. A mismatch in type, nullability or primary-key position returns false with
      // both layouts in the message, and Room then refuses to open.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsScoreData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 marks chart_id as the first and only primary-key column. The other columns
        // use 0, meaning they are not in the key, and none has a default value.
        _columnsScoreData.put("chart_id", TableInfo.Column("chart_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScoreData.put("music_id", TableInfo.Column("music_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScoreData.put("score", TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScoreData.put("bp", TableInfo.Column("bp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScoreData.put("lamp", TableInfo.Column("lamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScoreData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScoreData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoScoreData: TableInfo = TableInfo("score_data", _columnsScoreData, _foreignKeysScoreData, _indicesScoreData)
        val _existingScoreData: TableInfo = read(connection, "score_data")
        if (!_infoScoreData.equals(_existingScoreData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |score_data(org.zalrofen.tse.ScoreDataLocal).
              | Expected:
              |""".trimMargin() + _infoScoreData + """
              |
              | Found:
              |""".trimMargin() + _existingScoreData)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only score_data is tracked, with no shadow or view tables, so listeners on it are notified
    // after its writes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "score_data")
  }

  public override fun clearAllTables() {
    // false means there are no foreign keys, so rows are deleted without deferring foreign-key
    // checks.
    super.performClear(false, "score_data")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Tells Room which type converter classes ScoreDao_Impl needs, so supplied converters can be
    // matched to it.
    _typeConvertersMap.put(ScoreDao::class, ScoreDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This and createAutoMigrations return empty collections. A version change without a migration
   * added to the builder therefore takes the destructive path set in TSEApplication.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun scoreDao(): ScoreDao = _scoreDao.value
}
