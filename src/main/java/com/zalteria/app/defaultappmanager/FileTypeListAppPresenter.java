/*
 * Builds, off the main thread, a fixed list of 23 common file types and publishes it through
 * LiveData for a screen to observe. Each entry has a label, an icon, a MIME type, a view intent
 * and the package name that defaultAppHelper reports for that type. The view model creates the
 * list LiveData on the first getReportList call and starts an AsyncTask; refreshData starts
 * another run unless one is still running. The inner task shares the view model's fields: it
 * writes progress into mTaskStatus and, on the main thread, hands its finished list to
 * appDefaultList. Because the task writes mTaskStatus without creating it, getTaskStatus must be
 * called before the first load starts.
 */
package com.zalteria.app.defaultappmanager;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalteria.app.defaultappmanager.models.FileTypeAppModel;
import com.zalteria.app.defaultappmanager.models.TaskModel;
import com.zalteria.app.defaultappmanager.utils.defaultAppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * As an AndroidViewModel it holds the Application for resource and helper calls, and it lives
 * across configuration changes, so the loaded list and task survive a screen rotation.
 */
public class FileTypeListAppPresenter extends AndroidViewModel {
    private String TAG = FileTypeListAppPresenter.class.getSimpleName();
    /**
     * Null until getReportList or refreshData first runs. Each finished run replaces its value
     * with a new list object rather than editing the old one.
     */
    private MutableLiveData<List<FileTypeAppModel>> appDefaultList;
    /**
     * Created lazily by getTaskStatus. The task's callbacks write 0, then 1, then 2 together with
     * the list size into it.
     */
    private MutableLiveData<TaskModel> mTaskStatus;
    /**
     * Set only by getReportList and refreshData. refreshData reads its status before replacing it,
     * so getReportList has to have started a task first.
     */
    private runFetchFileTypeListTask mTask;
    /**
     * Created with the view model and handed out as the same instance by getSnackbarMessage.
     */
    private SnackbarMessage mSnackbarTextLiveData = new SnackbarMessage();

    public FileTypeListAppPresenter(@NonNull Application application) {
        super(application);
    }

    SnackbarMessage getSnackbarMessage() {
        return mSnackbarTextLiveData;
    }

    /**
     * Creates the status LiveData seeded with TaskModel(0) using setValue, so the first call must
     * be on the main thread. Later calls return the same object and do not reset its value.
     */
    LiveData getTaskStatus(){
        if (mTaskStatus == null){
            mTaskStatus = new MutableLiveData<>();
            mTaskStatus.setValue(new TaskModel(0));
        }
        return mTaskStatus;
    }

    /**
     * Only the first call creates the LiveData and starts a load. Later calls, such as after a
     * rotation re-attaches the screen, return the same LiveData with its last list and load
     * nothing. Observers see no value until the task's onPostExecute sets one.
     */
    LiveData<List<FileTypeAppModel>> getReportList() {
        if (appDefaultList == null) {
            appDefaultList = new MutableLiveData<>();
            // Start async loading
            mTask = new runFetchFileTypeListTask();
            mTask.execute();
        }
        return appDefaultList;
    }

    public void refreshData() {
        Log.i(TAG, "refreshData: ");
        // Ensures a list LiveData exists for onPostExecute to deliver into. getReportList then
        // returns this same object rather than starting its own load.
        if (appDefaultList == null)
            appDefaultList = new MutableLiveData<>();
        // Start async
        if (mTask.getStatus() != AsyncTask.Status.RUNNING) {
            // An AsyncTask instance can execute only once, so a fresh one is built for each
            // refresh. When the current task is PENDING or FINISHED a new run starts; while it is
            // RUNNING the call does nothing, so two quick refreshes give one load.
            mTask = new runFetchFileTypeListTask();
            mTask.execute();
        }
    }

    /**
     * Non-static inner class, so it reads and writes the view model's mTaskStatus and
     * appDefaultList and uses its Application for strings and lookups.
     */
    private class runFetchFileTypeListTask extends AsyncTask<Void, Void, Boolean> {
        private String TAG = runFetchFileTypeListTask.class.getSimpleName();

        /**
         * Filled only on the worker thread and read in onPostExecute after doInBackground has
         * returned. A fresh list per run leaves the list already published to observers untouched.
         */
        private List<FileTypeAppModel> mList;

        runFetchFileTypeListTask() {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before any background work, so setValue below reaches
            // observers immediately with status 0.
            Log.i(TAG, "onPreExecute: ");
            super.onPreExecute();
            mList = new ArrayList<>();
            mTaskStatus.setValue(new TaskModel(0));
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Log.i(TAG, "doInBackground: ");
            // On the worker thread only postValue is allowed; it queues status 1 for the main
            // thread. If several posts are pending, LiveData delivers only the latest.
            mTaskStatus.postValue(new TaskModel(1));
            // Reused for every entry. Each block below sets label, MIME type, default package,
            // icon and intent, then appends, so the order of the blocks is the order of the
            // published list.
            FileTypeAppModel _data;
            // File plain text
            _data = new FileTypeAppModel("text/plain");
            // getText returns a CharSequence; toString turns the localized label into a plain
            // String, dropping any styling.
            _data.setLabel(getApplication().getText(R.string.file_type_plain_txt).toString());
            _data.setMimeType("text/plain");
            // One helper lookup per entry, 23 in all, done here so the lookups stay off the main
            // thread. Whatever the helper returns is stored unchanged as the package name.
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_plain_text);
            // The intent holds only the view action, the default category and the MIME type, with
            // no data URI. It describes opening any file of this type, not one particular file.
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File plain csv
            _data = new FileTypeAppModel("text/csv");
            _data.setLabel(getApplication().getText(R.string.file_type_plain_csv).toString());
            _data.setMimeType("text/csv");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_plain_text);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File image jpg
            _data = new FileTypeAppModel("image/jpeg");
            _data.setLabel(getApplication().getText(R.string.file_type_image_jpg).toString());
            _data.setMimeType("image/jpeg");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_image);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File image png
            _data = new FileTypeAppModel("image/png");
            _data.setLabel(getApplication().getText(R.string.file_type_image_png).toString());
            _data.setMimeType("image/png");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_image);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File image gif
            _data = new FileTypeAppModel("image/gif");
            _data.setLabel(getApplication().getText(R.string.file_type_image_gif).toString());
            _data.setMimeType("image/gif");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_image);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File image webp
            _data = new FileTypeAppModel("image/webp");
            _data.setLabel(getApplication().getText(R.string.file_type_image_webp).toString());
            _data.setMimeType("image/webp");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_image);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File audio mp3
            _data = new FileTypeAppModel("audio/mpeg");
            _data.setLabel(getApplication().getText(R.string.file_type_audio_mp3).toString());
            _data.setMimeType("audio/mpeg");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_audio);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File audio ogg
            _data = new FileTypeAppModel("audio/ogg");
            _data.setLabel(getApplication().getText(R.string.file_type_audio_ogg).toString());
            _data.setMimeType("audio/ogg");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_audio);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File video mp4
            _data = new FileTypeAppModel("video/mp4");
            _data.setLabel(getApplication().getText(R.string.file_type_video_mp4).toString());
            _data.setMimeType("video/mp4");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_video);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File video mkv
            _data = new FileTypeAppModel("video/x-matroska");
            _data.setLabel(getApplication().getText(R.string.file_type_video_mkv).toString());
            _data.setMimeType("video/x-matroska");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_video);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File video avi
            _data = new FileTypeAppModel("video/x-msvideo");
            _data.setLabel(getApplication().getText(R.string.file_type_video_avi).toString());
            _data.setMimeType("video/x-msvideo");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_video);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File video 3gp
            _data = new FileTypeAppModel("video/3gpp");
            _data.setLabel(getApplication().getText(R.string.file_type_video_3gp).toString());
            _data.setMimeType("video/3gpp");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_video);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File video webm
            _data = new FileTypeAppModel("video/webm");
            _data.setLabel(getApplication().getText(R.string.file_type_video_webm).toString());
            _data.setMimeType("video/webm");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_video);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File pdf
            _data = new FileTypeAppModel("application/pdf");
            _data.setLabel(getApplication().getText(R.string.file_type_pdf).toString());
            _data.setMimeType("application/pdf");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_pdf);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File html
            _data = new FileTypeAppModel("text/html");
            _data.setLabel(getApplication().getText(R.string.file_type_html).toString());
            _data.setMimeType("text/html");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_source_code);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File office word doc
            _data = new FileTypeAppModel("application/msword");
            _data.setLabel(getApplication().getText(R.string.file_type_office_doc).toString());
            _data.setMimeType("application/msword");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_doc);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File office word docx
            _data = new FileTypeAppModel("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            _data.setLabel(getApplication().getText(R.string.file_type_office_docx).toString());
            _data.setMimeType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_doc);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File office excel xls
            _data = new FileTypeAppModel("application/vnd.ms-excel");
            _data.setLabel(getApplication().getText(R.string.file_type_office_xls).toString());
            _data.setMimeType("application/vnd.ms-excel");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_spreadsheet);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File office excel xlsx
            _data = new FileTypeAppModel("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            _data.setLabel(getApplication().getText(R.string.file_type_office_xlsx).toString());
            _data.setMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_spreadsheet);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File office power point ppt
            _data = new FileTypeAppModel("application/vnd.ms-powerpoint");
            _data.setLabel(getApplication().getText(R.string.file_type_office_ppt).toString());
            _data.setMimeType("application/vnd.ms-powerpoint");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_presentation);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File office power point pptx
            _data = new FileTypeAppModel("application/vnd.openxmlformats-officedocument.presentationml.presentation");
            _data.setLabel(getApplication().getText(R.string.file_type_office_pptx).toString());
            _data.setMimeType("application/vnd.openxmlformats-officedocument.presentationml.presentation");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_presentation);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File compress zip
            _data = new FileTypeAppModel("application/zip");
            _data.setLabel(getApplication().getText(R.string.file_type_zip).toString());
            _data.setMimeType("application/zip");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_compress);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // File compress rar
            _data = new FileTypeAppModel("application/x-rar-compressed");
            _data.setLabel(getApplication().getText(R.string.file_type_rar).toString());
            _data.setMimeType("application/x-rar-compressed");
            _data.setPackageName(defaultAppHelper.getDefaultByType(getApplication(), _data.getMimeType()));
            _data.setIcon(R.drawable.ic_file_compress);
            _data.setIntent(new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).setType(_data.getMimeType()));
            mList.add(_data);
            // No step here returns false, so every run reports success and onPostExecute publishes
            // the list.
            return true;
        }

        /**
         * Runs on the main thread after doInBackground. With the 23 entries above it posts
         * TaskModel(2, 23) and then sets the list.
         */
        @Override
        protected void onPostExecute(Boolean aResponse) {
            Log.i(TAG, "onPostExecute: ");
            if (aResponse) {
                // Success, post value to main thread
                mTaskStatus.postValue(new TaskModel(2, mList.size()));
                // setValue delivers the list at once, while the status posted just above arrives
                // in a later main-thread message, so observers receive the list before status 2.
                appDefaultList.setValue(mList);
            }
        }
    }
}
