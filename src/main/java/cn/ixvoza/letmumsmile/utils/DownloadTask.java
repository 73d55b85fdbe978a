/*
 * Downloads the first URL passed to execute with OkHttp. The file goes into the app's external
 * downloads folder, or into an internal "download" folder when that folder is unavailable. The
 * progress dialog shown in onPreExecute receives percentages while the copy runs. The background
 * step returns the file or null; onPostExecute then dismisses the dialog and either passes the
 * file to openDownLoadFile or shows a failure toast. Cancelling stops the copy, deletes the
 * partial file and dismisses the dialog through onCancelled.
 */
package cn.ixvoza.letmumsmile.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file (a course ware) into the app's download folder under the given name, showing
 * progress in the dialog; the finished file goes to openDownLoadFile.
 */
public abstract class DownloadTask extends AsyncTask<String, Integer, File> {
    private final Context context;
    private final ProgressDialog progressDialog;
    private final String fileName;

    public DownloadTask(Context context, ProgressDialog progressDialog, String fileName) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.fileName = fileName;
    }

    /** Called on the main thread with the downloaded file. */
    public abstract void openDownLoadFile(File file);

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        // If the folder cannot be created the result is null, which onPostExecute reports as a
        // failed download.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A blank name becomes "download", and characters not allowed in file names become
        // underscores, so "a/b:c.pdf" is saved as "a_b_c.pdf".
        String name = fileName == null || fileName.trim().isEmpty() ? "download" : fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
        File file = new File(dir, name);
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute();
            ResponseBody body = response.body();
            // A non-2xx status or a missing body counts as failure; the response is closed before
            // returning.
            if (!response.isSuccessful() || body == null) {
                response.close();
                return null;
            }
            long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // published. Example: 4096 of 8192 bytes publishes 50.
                    if (total > 0) {
                        publishProgress((int) (done * 100 / total));
                    }
                }
            } finally {
                out.close();
                response.close();
            }
            if (isCancelled()) {
                file.delete();
                return null;
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            file.delete();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        progressDialog.dismiss();
        if (file != null) {
            openDownLoadFile(file);
        } else {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCancelled(File file) {
        progressDialog.dismiss();
    }
}
