/*
 * Builds the list of default-app categories off the main thread and publishes it, together with a
 * fetch status, through LiveData. getReportList creates the list LiveData and starts the first
 * fetch, and refreshData starts another only when no fetch is running. Each fetch is a new
 * AsyncTask that sets status 0 when queued, 1 when work begins and 2 with the row count when done,
 * and then hands its own freshly built list to the LiveData. getTaskStatus must be called before
 * any fetch runs, because the task writes to mTaskStatus without creating it, and getReportList
 * must come before refreshData, which reads mTask.
 */
package com.zalteria.app.defaultappmanager;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalteria.app.defaultappmanager.models.CategoryDefaultAppModel;
import com.zalteria.app.defaultappmanager.models.TaskModel;
import com.zalteria.app.defaultappmanager.utils.defaultAppHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryDefaultAppPresenter extends AndroidViewModel {

    /**
     * Created lazily by getReportList or refreshData; each completed fetch replaces its value with
     * a new list object.
     */
    private MutableLiveData<List<CategoryDefaultAppModel>> appDefaultList;
    private MutableLiveData<TaskModel> mTaskStatus;
    /**
     * The current or last fetch; an AsyncTask instance runs only once, so every refresh creates a
     * new one.
     */
    private runFetchAppDefaultTask mTask;

    private String TAG = CategoryDefaultAppPresenter.class.getSimpleName();
    private SnackbarMessage mSnackbarTextLiveData;

    public CategoryDefaultAppPresenter(@NonNull Application application) {
        super(application);
        mSnackbarTextLiveData = new SnackbarMessage();
    }

    SnackbarMessage getSnackbarMessage() {
        return mSnackbarTextLiveData;
    }

    /**
     * Created lazily with status 0, so a new observer gets an initial value that the fragment's
     * switch ignores.
     */
    LiveData getTaskStatus() {
        if (mTaskStatus == null) {
            mTaskStatus = new MutableLiveData<TaskModel>();
            mTaskStatus.setValue(new TaskModel(0));
        }

        return mTaskStatus;
    }

    /**
     * The first call creates the LiveData and starts a fetch; later calls return the same object
     * without fetching again.
     */
    LiveData<List<CategoryDefaultAppModel>> getReportList() {
        if (appDefaultList == null) {
            appDefaultList = new MutableLiveData<>();
            mTask = new runFetchAppDefaultTask();
            mTask.execute();
        }
        return appDefaultList;
    }

    public void refreshData() {
        Log.i(TAG, "refreshData: ");
        // Creates the LiveData if getReportList has not done so yet.
        if (appDefaultList == null) {
            appDefaultList = new MutableLiveData<>();
        }

        // A running fetch is left alone, so a refresh during a fetch starts no second task. A
        // finished task is replaced by a new instance because an AsyncTask can be executed only
        // once.
        if (mTask.getStatus() != AsyncTask.Status.RUNNING) {
            mTask = new runFetchAppDefaultTask();
            mTask.execute();
        }
    }

    /**
     * Fills mList in doInBackground and publishes it in onPostExecute; each task instance owns its
     * own list.
     */
    private class runFetchAppDefaultTask extends AsyncTask<Void, Void, Boolean> {

        private String TAG = runFetchAppDefaultTask.class.getSimpleName();
        private List<CategoryDefaultAppModel> mList;

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute: ");
            super.onPreExecute();
            // A new list per run means the list already handed to observers is never changed
            // underneath the adapter.
            mList = new ArrayList<>();
            // onPreExecute runs on the main thread, so setValue is allowed here.
            mTaskStatus.setValue(new TaskModel(0));
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Log.i(TAG, "doInBackground: ");
            // doInBackground runs on a worker thread, where LiveData accepts only postValue.
            mTaskStatus.postValue(new TaskModel(1));
            // Each row gets a string id, a category number read by the adapter's click handler, a
            // label, the resolved default package, an icon and, except for two rows, an intent.
            // Ids run from "1" to "16" in order, but the category numbers do not follow them: the
            // email row has id "6" and category 11, and the browser row has id "7" and category 6.
            CategoryDefaultAppModel model = new CategoryDefaultAppModel("1");
            // The launcher row has no intent; for category 1 the adapter opens launcher settings
            // instead.
            model.setCategory(1); //Launcher
            model.setLabel(getApplication().getText(R.string.cat_launcher).toString());
            model.setPackageName(defaultAppHelper.getLauncherDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_home_black_24dp);
            mList.add(model);

            model = new CategoryDefaultAppModel("2");
            model.setCategory(2); //Assistance
            model.setLabel(getApplication().getText(R.string.cat_assist).toString());
            model.setPackageName(defaultAppHelper.getAssistDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_room_service_black_24dp);
            // The adapter starts this intent when the package is "android", and shows a snackbar
            // if nothing can handle it.
            model.setIntent(new Intent(Intent.ACTION_ASSIST).addCategory(Intent.CATEGORY_DEFAULT));
            mList.add(model);

            model = new CategoryDefaultAppModel("3");
            model.setCategory(3); //Contacts
            model.setLabel(getApplication().getText(R.string.cat_contact).toString());
            model.setPackageName(defaultAppHelper.getContactsDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_contacts_black_24dp);
            model.setIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS));
            mList.add(model);

            model = new CategoryDefaultAppModel("4");
            model.setCategory(4); //Phone
            model.setLabel(getApplication().getText(R.string.cat_call).toString());
            model.setPackageName(defaultAppHelper.getCallDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_call_black_24dp);
            // ACTION_DIAL with a bare "tel:" URI matches dialer apps without supplying a number.
            model.setIntent(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:")));
            mList.add(model);

            model = new CategoryDefaultAppModel("5");
            model.setCategory(5); //SMS
            model.setLabel(getApplication().getText(R.string.cat_message).toString());
            model.setPackageName(defaultAppHelper.getMessageDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_message_black_24dp);
            model.setIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING));
            mList.add(model);

            model = new CategoryDefaultAppModel("6");
            model.setCategory(11); //EMAIL
            model.setLabel(getApplication().getText(R.string.cat_email).toString());
            model.setPackageName(defaultAppHelper.getEmailDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_email_black_24dp);
            model.setIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL));
            mList.add(model);

            model = new CategoryDefaultAppModel("7"); //Browser
            model.setCategory(6);
            model.setLabel(getApplication().getText(R.string.cat_browser).toString());
            model.setPackageName(defaultAppHelper.getBrowserDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_web_browser);
            // Viewing an empty https URI matches apps that handle web links.
            model.setIntent(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://")));
            mList.add(model);

            model = new CategoryDefaultAppModel("8");
            model.setCategory(10); //CLOCK
            model.setLabel(getApplication().getText(R.string.cat_clock).toString());
            model.setPackageName(defaultAppHelper.getClockDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_access_time_black_24dp);
            model.setIntent(new Intent(AlarmClock.ACTION_SET_ALARM));
            mList.add(model);

            model = new CategoryDefaultAppModel("9");
            model.setCategory(7); //Calendar
            model.setLabel(getApplication().getText(R.string.cat_calendar).toString());
            model.setPackageName(defaultAppHelper.getCalendarDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_today_black_24dp);
            model.setIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR));
            mList.add(model);

            model = new CategoryDefaultAppModel("10");
            model.setCategory(8); //Camera
            model.setLabel(getApplication().getText(R.string.cat_camera).toString());
            model.setPackageName(defaultAppHelper.getCameraDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_camera_alt_black_24dp);
            model.setIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
            mList.add(model);

            model = new CategoryDefaultAppModel("11");
            model.setCategory(9); //Gallery
            model.setLabel(getApplication().getText(R.string.cat_gallery).toString());
            model.setPackageName(defaultAppHelper.getGalleryDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_image_black_24dp);
            // A MIME type is set instead of data, so the intent matches activities that declare
            // that type.
            model.setIntent(new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/image"));
            mList.add(model);

            model = new CategoryDefaultAppModel("12");
            model.setCategory(12); //Music
            model.setLabel(getApplication().getText(R.string.cat_music).toString());
            model.setPackageName(defaultAppHelper.getMusicDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_music_note_black_24dp);
            model.setIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC));
            mList.add(model);

            model = new CategoryDefaultAppModel("13");
            model.setCategory(16); //Audio Recorder
            model.setLabel(getApplication().getText(R.string.cat_audio_record).toString());
            model.setPackageName(defaultAppHelper.getAudioRecordDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_mic_black_24dp);
            model.setIntent(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
            mList.add(model);

            model = new CategoryDefaultAppModel("14");
            model.setCategory(13); //Maps
            model.setLabel(getApplication().getText(R.string.cat_map).toString());
            model.setPackageName(defaultAppHelper.getMapsDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_map_black_24dp);
            model.setIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MAPS));
            mList.add(model);

            model = new CategoryDefaultAppModel("15");
            model.setCategory(14); //Market
            model.setLabel(getApplication().getText(R.string.cat_market).toString());
            model.setPackageName(defaultAppHelper.getMarketsDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_shop_black_24dp);
            model.setIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MARKET));
            mList.add(model);

            model = new CategoryDefaultAppModel("16");
            // Like the launcher row, this row has no intent; for category 15 the adapter shows the
            // input-method picker instead.
            model.setCategory(15); //InputMethod
            model.setLabel(getApplication().getText(R.string.cat_input_method).toString());
            model.setPackageName(defaultAppHelper.getInputMethodDefaultAPP(getApplication()));
            model.setIcon(R.drawable.ic_keyboard_black_24dp);
            mList.add(model);

            return true;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            Log.i(TAG, "onPostExecute: ");
            // doInBackground only ever returns true, so this branch is the one taken.
            if (bool) {
                // The status is posted, so it reaches active observers on a later main-loop pass,
                // after the list set on the next line. The adapter therefore already holds the
                // rows when status 2 switches from loading to the list or the empty screen. The
                // size here is 16, the number of rows added above.
                mTaskStatus.postValue(new TaskModel(2, mList.size()));
                Log.w(TAG, "onPostExecute: " + mList.size());
                appDefaultList.setValue(mList);
            }
        }
    }

}
