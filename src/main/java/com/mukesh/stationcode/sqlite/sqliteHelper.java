/*
 * Runs one database operation on a background thread and passes the resulting list of name records
 * to a listener on the main thread. The caller builds sqliteAsyncTask with a function name, a
 * model carrying the inputs and a getData listener, then executes it. doInBackground opens the
 * database and picks one of five operations by comparing the function name with constants.
 * onPostExecute then hands the list on, unless the caller's context is gone. Each of the five
 * operations closes the database it receives, so every run opens it afresh. Insert and update
 * report their outcome by setting res on the input model and returning it alone in the list.
 */
package com.mukesh.stationcode.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import com.mukesh.stationcode.other.BabyNameModel;
import com.mukesh.stationcode.other.utilHelper;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * SQLiteAssetHelper opens the database named DB_NAME at version DATABASE_VERSON, both taken from
 * utilHelper.
 */
public class sqliteHelper extends SQLiteAssetHelper {
    ArrayList<BabyNameModel> model;

    public sqliteHelper(Context context) {
        super(context, utilHelper.DB_NAME, null, utilHelper.DATABASE_VERSON);
    }


    /**
     * Being a static nested class, the task holds no implicit reference to an enclosing helper; it
     * creates its own helper in doInBackground.
     */
    public static class sqliteAsyncTask extends AsyncTask<Void, Void, ArrayList<BabyNameModel>> {
        String functionName;
        /**
         * Held weakly and read only in onPostExecute, as a check that the caller is still alive.
         */
        WeakReference<Context> context;
        /** Outlives the screen, so the background work always has a context. */
        Context appContext;
        BabyNameModel bModel;
        getData data;
        sqliteHelper helper;
        ProgressBar pd;
        /**
         * Only the first constructor sets these, and only getNameWithLimit reads them, so other
         * tasks keep -1 for both.
         */
        int offset = -1, limit = -1;


        /**
         * Use this constructor for FUNCTION_GET_NAME_WITH_LIMIT, which needs a page offset and
         * size.
         */
        public sqliteAsyncTask(Context context, String functionName, BabyNameModel model, int offset, int limit, getData data) {
            this.context = new WeakReference<>(context);
            this.appContext = context.getApplicationContext();
            this.data = data;
            this.functionName = functionName;
            this.bModel = model;
            this.offset = offset;
            this.limit = limit;
        }

        /**
         * Use this constructor for the operations that take no paging values.
         */
        public sqliteAsyncTask(Context context, String functionName, BabyNameModel model, getData data) {
            this.context = new WeakReference<>(context);
            this.appContext = context.getApplicationContext();
            this.data = data;
            this.functionName = functionName;
            this.bModel = model;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected ArrayList<BabyNameModel> doInBackground(Void... params) {

            // The screen may be collected before the task starts, so the helper opens the
            // database through the application context.
            helper = new sqliteHelper(appContext);
            SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
            ArrayList<BabyNameModel> list = new ArrayList<>();

            // functionName must be non-null, or equals throws here; a name matching no constant
            // leaves the list empty.
            if (functionName.equals(utilHelper.FUNCTION_ADD_NAME)) {
                list = addName(sqLiteDatabase);

            } else if (functionName.equals(utilHelper.FUNCTION_GET_FAV)) {
                // Every branch reads bModel, so the model passed to the constructor must be
                // non-null.
                list = getFav(sqLiteDatabase, bModel.getGender());

            } else if (functionName.equals(utilHelper.FUNCTION_GET_NAME)) {
                list = getName(sqLiteDatabase);

            } else if (functionName.equals(utilHelper.FUNCTION_UPDATE_IS_FAV)) {
                list = updateIsFav(sqLiteDatabase);

            } else if (functionName.equals(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT)) {

                list = getNameWithLimit(sqLiteDatabase);

            }


            return list;


        }

        @Override
        protected void onPostExecute(ArrayList<BabyNameModel> list) {

            super.onPostExecute(list);
            // If the caller's context has been collected, the result is dropped and the listener
            // is never called.
            if (context.get() == null) {
                return;
            }

            // AsyncTask runs onPostExecute on the main thread, so the listener may touch views
            // directly.
            data.getBabyName(list);

            // list is never null here, because doInBackground starts from an empty list and each
            // branch returns a new one.
            Log.e("size", String.valueOf(list.size()));


        }


        public ArrayList<BabyNameModel> addName(SQLiteDatabase sqLiteDatabase) {
            ArrayList<BabyNameModel> list = new ArrayList<>();
            ContentValues contentValues = new ContentValues();

            contentValues.put(utilHelper.F_NAME, bModel.getName());
            contentValues.put(utilHelper.F_MEAN, bModel.getMean());
            contentValues.put(utilHelper.F_GENDER, bModel.getGender());
            contentValues.put(utilHelper.F_IS_FAV, bModel.getIsFav());

            // insert returns the new row id, or -1 when the insert fails; that value alone decides
            // success or fail below.
            long result = sqLiteDatabase.insert(utilHelper.TB_NAME, null, contentValues);

            if (result != -1) {
                bModel.setRes("success");
            } else {
                bModel.setRes("fail");
            }
            list.add(bModel);
            sqLiteDatabase.close();


            return list;
        }

        public interface getData {
            void getBabyName(ArrayList<BabyNameModel> list);
        }


        public ArrayList<BabyNameModel> updateIsFav(SQLiteDatabase sqLiteDatabase) {
            ArrayList<BabyNameModel> list = new ArrayList<>();
            // The flag is stored as its decimal string, so 1 becomes "1", which is the value
            // getFav matches.
            String isFav = String.valueOf(bModel.getIsFav());
            long id = bModel.getId();


            ContentValues contentValues = new ContentValues();

            contentValues.put(utilHelper.F_IS_FAV, isFav);
            // The id is joined straight into the where clause, so id 7 gives F_ID followed by "=
            // 7"; update returns the number of rows changed.
            long result = sqLiteDatabase.update(utilHelper.TB_NAME, contentValues, utilHelper.F_ID + "= " + id, null);
            if (result != -1) {
                bModel.setRes("success");
            } else {
                bModel.setRes("fail");
            }
            list.add(bModel);
            sqLiteDatabase.close();

            return list;
        }

        public ArrayList<BabyNameModel> getFav(SQLiteDatabase sqLiteDatabase, String gender) {

            // Keeps rows whose favourite column holds '1' and whose gender equals the bound
            // parameter, sorted by name A to Z.
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + utilHelper.TB_NAME + " WHERE " + utilHelper.F_IS_FAV + "='" + "1" + "' AND " + utilHelper.F_GENDER + "=? ORDER BY " + utilHelper.F_NAME + " ASC", new String[]{gender});
            ArrayList<BabyNameModel> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                BabyNameModel model = new BabyNameModel();
                model.setId(cursor.getLong(cursor.getColumnIndex(utilHelper.F_ID)));
                model.setName(cursor.getString(cursor.getColumnIndex(utilHelper.F_NAME)));
                model.setMean(cursor.getString(cursor.getColumnIndex(utilHelper.F_MEAN)));
                // The flag column is read as text and parsed, so a value that is not numeric
                // throws NumberFormatException.
                model.setIsFav(Integer.parseInt(cursor.getString(cursor.getColumnIndex(utilHelper.F_IS_FAV))));
                model.setGender(cursor.getString(cursor.getColumnIndex(utilHelper.F_GENDER)));

                // Each favourite gets the fixed FAV_DETAIL_PAGE_CHAR marker instead of a search
                // letter, since this query has no letter filter.
                model.setCharToSearch(utilHelper.FAV_DETAIL_PAGE_CHAR);
                model.setRes("success");
                list.add(model);

            }
            cursor.close();
            sqLiteDatabase.close();
            return list;
        }

        public ArrayList<BabyNameModel> getName(SQLiteDatabase sqLiteDatabase) {
            Cursor cursor;
            // "#" means no letter filter, so every name of the gender is returned; getCharToSearch
            // must be non-null.
            if (bModel.getCharToSearch().equals("#")) {
                cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + utilHelper.TB_NAME + " WHERE " + utilHelper.F_GENDER + "=? ORDER BY " + utilHelper.F_NAME + " ASC", new String[]{bModel.getGender()});
            } else {
                // Any other value becomes a prefix pattern, so "A" binds as "A%" and matches names
                // starting with A.
                cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + utilHelper.TB_NAME + " WHERE " + utilHelper.F_GENDER + "=? AND " + utilHelper.F_NAME + " LIKE ? " + " ORDER BY " + utilHelper.F_NAME + " ASC", new String[]{bModel.getGender(), bModel.getCharToSearch() + "%"});
            }

            ArrayList<BabyNameModel> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                BabyNameModel model = new BabyNameModel();
                model.setId(cursor.getLong(cursor.getColumnIndex(utilHelper.F_ID)));
                model.setName(cursor.getString(cursor.getColumnIndex(utilHelper.F_NAME)));
                // Each row carries the caller's search character, so the results record which
                // filter produced them.
                model.setCharToSearch(bModel.getCharToSearch());

                model.setMean(cursor.getString(cursor.getColumnIndex(utilHelper.F_MEAN)));
                model.setIsFav(Integer.parseInt(cursor.getString(cursor.getColumnIndex(utilHelper.F_IS_FAV))));
                model.setGender(cursor.getString(cursor.getColumnIndex(utilHelper.F_GENDER)));
                model.setRes("success");
                list.add(model);

            }
            cursor.close();
            sqLiteDatabase.close();
            return list;
        }


        public ArrayList<BabyNameModel> getNameWithLimit(SQLiteDatabase sqLiteDatabase) {


            // SQLite reads "LIMIT offset,limit" as skip then take, so offset 20 and limit 10
            // return the 21st to 30th names in order.
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + utilHelper.TB_NAME + " WHERE " + utilHelper.F_GENDER + "=? ORDER BY " + utilHelper.F_NAME + " ASC LIMIT " + offset + "," + limit, new String[]{bModel.getGender()});
            ArrayList<BabyNameModel> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                BabyNameModel model = new BabyNameModel();
                model.setId(cursor.getLong(cursor.getColumnIndex(utilHelper.F_ID)));
                model.setName(cursor.getString(cursor.getColumnIndex(utilHelper.F_NAME)));
                // As in getName, the caller's search character is copied onto every row, though
                // this query filters only by gender.
                model.setCharToSearch(bModel.getCharToSearch());

                model.setMean(cursor.getString(cursor.getColumnIndex(utilHelper.F_MEAN)));
                model.setIsFav(Integer.parseInt(cursor.getString(cursor.getColumnIndex(utilHelper.F_IS_FAV))));
                model.setGender(cursor.getString(cursor.getColumnIndex(utilHelper.F_GENDER)));
                model.setRes("success");
                list.add(model);

            }
            cursor.close();
            sqLiteDatabase.close();
            return list;
        }
    }
}
