/*
 * Reusable statement that deletes notificationItem rows by youtubeId; callers bind placeholder 1
 * after acquire and release after executing.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM notificationItem WHERE youtubeId = ?";
    }

    public NotificationDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
