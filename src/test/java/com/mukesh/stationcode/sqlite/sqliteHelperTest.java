/*
 * Checks that an add-name task still inserts its row when its context reference is cleared after
 * the task is queued but before it runs. The paused executor holds the task until settle(). The
 * row count is then read from the database.
 */
package com.mukesh.stationcode.sqlite;

import android.database.DatabaseUtils;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.other.BabyNameModel;
import com.mukesh.stationcode.other.utilHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class sqliteHelperTest extends AppTest {

    @Test
    public void anEntryIsWrittenEvenWhenItsScreenIsGoneBeforeTheTaskStarts() {
        BabyNameModel model = new BabyNameModel();
        model.setName("Zinc Smelter Siding");
        model.setMean("ZSS");
        model.setGender(utilHelper.GIRL);
        // The last argument is null here, so nothing is passed for a result to be delivered to.
        sqliteHelper.sqliteAsyncTask task = new sqliteHelper.sqliteAsyncTask(RuntimeEnvironment.getApplication(),
                utilHelper.FUNCTION_ADD_NAME, model, null);
        // The task waits in the paused executor, so the context reference is cleared before its
        // background work starts.
        task.execute();
        task.context.clear();
        settle();

        // Exactly one row with this name is expected, so the insert ran once even without a
        // context.
        assertEquals(1, DatabaseUtils.queryNumEntries(new sqliteHelper(RuntimeEnvironment.getApplication())
                .getReadableDatabase(), utilHelper.TB_NAME, utilHelper.F_NAME + "=?", new String[]{"Zinc Smelter Siding"}));
    }
}
