/*
 * Binds a NotificationItem into an INSERT OR REPLACE on notificationItem, so a row that clashes
 * with an existing unique or primary key replaces the old row instead of failing. Room compiles
 * createQuery and calls bind for each entity before executing it. Each null field is bound as SQL
 * NULL.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tm.jan.beletvideo.db.item.NotificationItem;

public final class NotificationDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // The cast fails with ClassCastException if the entity is not a NotificationItem.
        NotificationItem item = (NotificationItem) entity;
        String youtubeId = item.youtubeId;
        if (youtubeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, youtubeId);
        }
        String title = item.title;
        if (title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, title);
        }
        // Unlike the other fields, uploadedDate is a nullable Long bound as an integer column, so
        // null becomes SQL NULL rather than 0.
        Long uploadedDate = item.uploadedDate;
        if (uploadedDate == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, uploadedDate);
        }
        String channelName = item.channelName;
        if (channelName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, channelName);
        }
        String channelYoutubeId = item.channelYoutubeId;
        if (channelYoutubeId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, channelYoutubeId);
        }
        String channelAvatarUrl = item.channelAvatarUrl;
        if (channelAvatarUrl == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, channelAvatarUrl);
        }
        String thumbnail = item.thumbnail;
        if (thumbnail == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, thumbnail);
        }
    }

    @Override
    public final String createQuery() {
        // The column list sets bind indexes 1 to 7 in this order, and bind must follow the same
        // order.
        return "INSERT OR REPLACE INTO `notificationItem` (`youtubeId`,`title`,`uploadedDate`,`channelName`,`channelYoutubeId`,`channelAvatarUrl`,`thumbnail`) VALUES (?,?,?,?,?,?,?)";
    }

    public NotificationDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
