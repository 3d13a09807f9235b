/*
 * Runs MainActivity under Robolectric with three apps installed: a browser, a dialer and a PDF
 * viewer. For the categories tab and then the file-types tab, it waits for rows with
 * MainActivityTest.awaitRows, prints each adapter row's title and summary, and writes a PNG of the
 * window. Native graphics mode makes drawing the decor view produce real pixels. The file-types
 * tab is selected through the bottom navigation only after the categories are shown.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteria.app.defaultappmanager.ui.main.MainActivity;
import com.zalteria.app.defaultappmanager.ui.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.auth.LoginViewModelTest;
import app.defaultappmanager.pro.R;

/**
 * The start command of the README: starts the main screen in Robolectric with a few apps
 * installed, prints the rows of both lists and saves a screenshot of each tab under target/.
 * Left out of the test run; run it with -Dtest=StartMainScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp")
public class StartMainScreen {

    @Test
    public void start() throws Exception {
        // The reset comes before the installs, in the same order as MainActivityTest.setUp.
        LoginViewModelTest.resetSingletons();
        LoginViewModelTest.installApp(RuntimeEnvironment.getApplication(), "com.example.browser", "Browser",
                Intent.ACTION_VIEW, "https", null);
        LoginViewModelTest.installApp(RuntimeEnvironment.getApplication(), "com.example.dialer", "Dialer",
                Intent.ACTION_DIAL, "tel", null);
        LoginViewModelTest.installApp(RuntimeEnvironment.getApplication(), "com.example.pdf", "PDF Viewer",
                Intent.ACTION_VIEW, null, "application/pdf");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for at least 20 rows here and at least 2 on the file-types tab before printing.
        show(activity, "categories", 20);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_file_types);
        shadowOf(Looper.getMainLooper()).idle();
        show(activity, "file-types", 2);
    }

    private static void show(MainActivity activity, String name, int rows) throws Exception {
        RecyclerView list = MainActivityTest.awaitRows(activity, rows);
        System.out.println("== " + name);
        // Every row of the adapter, also those below the screen's height.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a new view holder for each position instead of reading laid-out
            // children. A row without a title view is skipped, and a row with a title is assumed
            // to have a summary.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.title);
            TextView summary = holder.itemView.findViewById(R.id.summary);
            if (title != null) {
                System.out.println(title.getText() + ": " + summary.getText());
            }
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the w360dp-h1800dp
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target/ is missing, FileOutputStream
        // throws.
        File file = new File("target/screenshot-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
