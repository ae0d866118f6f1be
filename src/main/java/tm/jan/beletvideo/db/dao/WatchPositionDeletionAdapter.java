/*
 * Deletes WatchPosition rows by videoId. Room compiles the SQL from createQuery once, then calls
 * bind for each entity to fill the single placeholder before executing it.
 */
package tm.jan.beletvideo.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tm.jan.beletvideo.db.item.WatchPosition;

public final class WatchPositionDeletionAdapter extends EntityDeletionOrUpdateAdapter<WatchPosition> {
    public WatchPositionDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM `watchPosition` WHERE `videoId` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull WatchPosition value) {
        // A null id binds SQL NULL; since = never matches NULL, no row is deleted for it.
        if (value.videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.videoId);
        }
    }
}
