/*
 * Writes WatchPosition rows, and any existing row whose key conflicts is replaced, so storing a
 * position again overwrites the old value instead of failing.
 */
package tm.jan.beletvideo.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tm.jan.beletvideo.db.item.WatchPosition;

public final class WatchPositionInsertionAdapter extends EntityInsertionAdapter<WatchPosition> {
    public WatchPositionInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `watchPosition` (`videoId`,`position`) VALUES (?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull WatchPosition value) {
        // Placeholders are 1-based and follow the column list: slot 1 is videoId, slot 2 is
        // position; a null id binds SQL NULL.
        if (value.videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.videoId);
        }
        statement.bindLong(2, value.position);
    }
}
