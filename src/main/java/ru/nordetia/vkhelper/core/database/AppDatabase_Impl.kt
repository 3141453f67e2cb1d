/*
 * Implements the app database over three tables: filter_users, tasks and cities. e builds the open
 * helper from the supplied config, an open callback and two fixed hash strings. d registers the
 * tables with no shadow tables or views. The class declares no type converters and no
 * auto-migration specs. It supplies a fixed list of version migrations. Each DAO is created lazily
 * and shared for the life of this instance.
 */
package ru.nordetia.vkhelper.core.database

import U9.m_2
import dao.CityDaoImpl
import dao.FilterUserDaoImpl
import dao.TaskDaoImpl
import dbschema.AppDatabaseCallback
import dbschema.VersionMigration
import h2.l_2
import h2.t_2
import m2.a_2
import m2.c_2

class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still produce a single DAO
   * instance.
   */
  private val _filterUserDao: Lazy<FilterUserDaoImpl> = lazy {
    FilterUserDaoImpl(this)
  }

  private val _taskDao: Lazy<TaskDaoImpl> = lazy { TaskDaoImpl(this) }

  private val _cityDao: Lazy<CityDaoImpl> = lazy { CityDaoImpl(this) }

  public override fun e(config: l_2): c_2 {
    val _openCallback = m_2(config,
        AppDatabaseCallback(this),
        "9c56e83d2c42ad79a022d3515d5fbc68", "9c9ce7f0564655d9bec01764cc27ccf5")
    // Both boolean flags are passed as false, and config.c builds the helper from this
    // configuration.
    val _helperConfiguration = a_2(config.a, config.b, _openCallback, false, false)
    return config.c.i(_helperConfiguration)
  }

  public override fun d(): t_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return t_2(this, _shadowTablesMap, _viewTables, "filter_users", "tasks", "cities")
  }

  public override fun i(): Map<Class<*>, List<Class<*>>> {
    // Each of the three DAO classes maps to an empty list of converter classes.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(FilterUserDaoImpl::class.java, emptyList())
    _typeConvertersMap.put(TaskDaoImpl::class.java, emptyList())
    _typeConvertersMap.put(CityDaoImpl::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun h(): Set<Class<*>> {
    val _autoMigrationSpecsSet: HashSet<Class<*>> = HashSet<Class<*>>()
    return _autoMigrationSpecsSet
  }

  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<VersionMigration> {
    val _autoMigrations: MutableList<VersionMigration> = mutableListOf()
    // Each explicit entry joins consecutive versions, with a third argument one below the start
    // version; for example, 3 to 4 uses 2.
    _autoMigrations.add(VersionMigration(1, 2, 0))
    _autoMigrations.add(VersionMigration(2, 3, 1))
    _autoMigrations.add(VersionMigration(3, 4, 2))
    _autoMigrations.add(VersionMigration(4, 5, 3))
    _autoMigrations.add(VersionMigration())
    _autoMigrations.add(VersionMigration(6, 7, 5))
    return _autoMigrations
  }

  public override fun getFilterUserDao(): FilterUserDaoImpl = _filterUserDao.value

  public override fun getTaskDao(): TaskDaoImpl = _taskDao.value

  public override fun getCityDao(): CityDaoImpl = _cityDao.value
}
