package com.mukesh.stationcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens as the app joins them, on the shipped database. The database tasks wait
 * in a paused executor until settle() runs them and delivers their results on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The executor is paused, so AsyncTask work started by a screen runs only when settle() drains
     * it, never in the middle of an assertion.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void holdDatabaseTasks() {
        // This runs before every test body, so each task a screen starts lands in the paused
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /**
     * This loops because a result delivered on the main looper can start another task. It stops
     * once a pass runs no background work, and the last idle delivers that pass's results.
     */
    protected void settle() {
        do {
            ShadowLooper.idleMainLooper();
        } while (background.runAll() > 0);
        ShadowLooper.idleMainLooper();
    }

    protected MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that the intent names, as the system would, and settles its tasks. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so an intent without a component throws a
        // NullPointerException here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Clicks the view and returns what the click started. */
    protected static Intent click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // This is null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Binds every row of the list through its adapter and returns the texts of the view id. */
    protected static List<String> rows(RecyclerView list, int textId) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        // A list with no adapter gives an empty list instead of failing.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Each row gets a new holder that is never attached to the list, so positions off screen
        // bind too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static int headerColor(Activity screen) {
        // The header background must be a GradientDrawable, or the cast throws.
        return ((GradientDrawable) screen.findViewById(R.id.relHeader).getBackground()).getColor().getDefaultColor();
    }

    protected static int drawableOf(ImageView image) {
        Drawable drawable = image.getDrawable();
        // This is the R.drawable id the drawable was created from, which lets tests compare icons
        // by id.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
