/*
 * Reusable statement with no placeholders that deletes every notificationItem row; callers
 * acquire, execute and then release it.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM notificationItem";
    }

    public NotificationDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
