package com.fenrifen.trackit.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.ErrorDao;
import dao.FolloweeDao;
import dao.KeyValueDao;
import dao.NotificationDao;
import dao.VLocationDao;

/**
 * Database class with the access methods for its DAOs
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract ErrorDao errorDao();
    public abstract FolloweeDao followeeDao();
    public abstract KeyValueDao keyValueDao();
    public abstract VLocationDao vLocationDao();
    public abstract NotificationDao notificationDao();

    /**
     * volatile so a thread that skips the lock never sees a partly built instance.
     */
    private static volatile AppDatabase instance;

    /**
     * Returns the singleton of the Database
     */
    public static AppDatabase getInstance(Context context) {
        // if the database instance is not created, then create it
        if (instance == null) {
            // The second null check inside the lock stops two racing threads from each building a
            // database.
            synchronized (AppDatabase.class) {
                if (instance == null)
                    instance = Room.databaseBuilder(context,
                            AppDatabase.class, "com.example.db.store")
                            .allowMainThreadQueries()
                            .build();
            }
        }
        // The context from the first caller builds the database. Later callers' contexts are
        // ignored.
        return instance;
    }
}
