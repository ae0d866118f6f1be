/*
 * Deletes the notificationItem row whose youtubeId matches the entity's and reads no other field.
 * A null youtubeId is bound as NULL, and since youtubeId = NULL never matches in SQL, nothing is
 * deleted.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tm.jan.beletvideo.db.item.NotificationItem;

public final class NotificationDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        String youtubeId = ((NotificationItem) entity).youtubeId;
        if (youtubeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, youtubeId);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `notificationItem` WHERE `youtubeId` = ?";
    }

    public NotificationDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
