/*
 * Builds the app's single Room database on first access with the application instance as context;
 * a schema version mismatch drops and recreates the tables instead of migrating.
 */
package tm.jan.beletvideo.db

import androidx.room.Room
import tm.jan.beletvideo.BVApp

object DatabaseHolder {
    @get:JvmName("database")
    val database: AppDatabase by lazy {
        Room.databaseBuilder(BVApp.instance, AppDatabase::class.java, "BeletVideoDatabase")
            .fallbackToDestructiveMigration()
            .build()
    }

    fun getDatabase() = database
}
