/*
 * Keeps a registry of observers by name. Posting a name queues each of its observers on the main
 * looper instead of running it inline, so a post from any thread returns at once and the observers
 * run later on the UI thread.
 */
package com.application.recipe.coconutrecipescoconutmilk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs the observers of a notification name on the main thread when that name is posted.
 */
public class NotificationCenter {
    private static final NotificationCenter instance = new NotificationCenter();
    /**
     * The lists allow duplicates: a Runnable added twice runs twice per post, and one
     * removeObserver call drops only one copy.
     */
    private final HashMap<String, List<Runnable>> observers = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NotificationCenter getInstance() {
        return instance;
    }

    public synchronized void addObserver(String name, Runnable observer) {
        if (!observers.containsKey(name)) {
            observers.put(name, new ArrayList<Runnable>());
        }
        observers.get(name).add(observer);
    }

    public synchronized void removeObserver(String name, Runnable observer) {
        if (observers.containsKey(name)) {
            observers.get(name).remove(observer);
        }
    }

    public synchronized void postNotification(String name) {
        if (observers.containsKey(name)) {
            for (Runnable observer : observers.get(name)) {
                handler.post(observer);
            }
        }
    }
}
