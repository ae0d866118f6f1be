/*
 * Binds a DownloadItem onto a Room update statement that rewrites every column of the downloadItem
 * row whose youtubeId equals the item's own youtubeId. Room compiles the SQL from createQuery,
 * then calls bind with each entity before executing the statement. Each nullable field is bound as
 * SQL NULL when it is null, and otherwise as a string or a long at the placeholder index that
 * matches its column's position in the query.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tm.jan.beletvideo.db.item.DownloadItem;

public final class DownloadDaoImplClosure6 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // The cast assumes Room only passes DownloadItem instances, and any other type throws
        // ClassCastException before anything is bound.
        DownloadItem item = (DownloadItem) entity;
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
        String description = item.description;
        if (description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, description);
        }
        String uploadedDate = item.uploadedDate;
        if (uploadedDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, uploadedDate);
        }
        String channelName = item.channelName;
        if (channelName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, channelName);
        }
        String channelYoutubeId = item.channelYoutubeId;
        if (channelYoutubeId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, channelYoutubeId);
        }
        String channelAvatarUrl = item.channelAvatarUrl;
        if (channelAvatarUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, channelAvatarUrl);
        }
        // Numeric fields use boxed Longs, so a null duration is stored as SQL NULL rather than as
        // 0.
        Long duration = item.duration;
        if (duration == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, duration);
        }
        Long viewsCount = item.viewsCount;
        if (viewsCount == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, viewsCount);
        }
        Long likes = item.likes;
        if (likes == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, likes);
        }
        Long channelSubscribersCount = item.channelSubscribersCount;
        if (channelSubscribersCount == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, channelSubscribersCount);
        }
        String downloadUri = item.downloadUri;
        if (downloadUri == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, downloadUri);
        }
        String thumbnailUri = item.thumbnailUri;
        if (thumbnailUri == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, thumbnailUri);
        }
        // The Integer resolution is widened with bindLong because SQLite binds all integers as
        // 64-bit values, so a resolution of 1080 is stored as 1080.
        Integer resolution = item.resolution;
        if (resolution == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, resolution.intValue());
        }
        Long updateTimeMs = item.updateTimeMs;
        if (updateTimeMs == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, updateTimeMs);
        }
        // Placeholder 16 is the WHERE key and reuses youtubeId, the same value as SET placeholder
        // 1. An update can therefore never move a row to a new key. A null youtubeId gives WHERE
        // youtubeId = NULL, which in SQL is never true, so no row is updated.
        String whereYoutubeId = item.youtubeId;
        if (whereYoutubeId == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, whereYoutubeId);
        }
    }

    @Override
    public final String createQuery() {
        // The placeholder order here fixes bind indexes 1 to 16, so adding a column shifts the
        // WHERE index and every bind after it.
        return "UPDATE `downloadItem` SET `youtubeId` = ?,`title` = ?,`description` = ?,`uploadedDate` = ?,`channelName` = ?,`channelYoutubeId` = ?,`channelAvatarUrl` = ?,`duration` = ?,`viewsCount` = ?,`likes` = ?,`channelSubscribersCount` = ?,`downloadUri` = ?,`thumbnailUri` = ?,`resolution` = ?,`updateTimeMs` = ? WHERE `youtubeId` = ?";
    }

    public DownloadDaoImplClosure6(RoomDatabase database) {
        super(database);
    }
}
