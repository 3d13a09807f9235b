package app.filetypes;

import android.util.Log;

import com.zalteria.app.defaultappmanager.MyApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import core.AppComponent;
import app.errors.ErrorReason;
import app.ui.loader.MineTypeDto;
import app.defaults.FileTypeCategory;
import app.defaults.FileTypeDefault;
import app.defaults.FileTypeDefaultUI;
import app.data.repository.AppDefaultSource;
import app.data.repository.DefaultAppRepository;
import kotlin.jvm.internal.Intrinsics;
import app.ratethisapp.ItemStore;
import app.loader.AbstractLoader;
import app.loader.FailureResult;
import app.loader.LoadResult;
import app.loader.SuccessResult;
import kotlin.collections.CollectionsKt;

/**
 * Loads the stored defaults for the checked MIME types, optionally narrowed to one uid.
 */
public final class FileTypesUseCase extends AbstractLoader {

    public final DefaultAppRepository repository;

    public FileTypesUseCase(DefaultAppRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public final LoadResult run(Object obj) {

        // Any argument other than UidParams fails here with a ClassCastException.
        UidParams params = (UidParams) obj;

        AppDefaultSource dataSource = this.repository.dataSource;

        AppComponent component = MyApplication.component;

        Iterable<MineTypeDto> mineTypeDtoList = CollectionsKt.toList(ItemStore.getInstance().getItems());

        List<FileTypeDefault> outcomes = new ArrayList<>();
        ArrayList<MineTypeDto> fileTypeDefaultList = new ArrayList<>();

        // Only checked items are queried. If nothing is checked, the result is NOT_FOUND.
        for (MineTypeDto mineTypeDto : mineTypeDtoList) {

            if (mineTypeDto.isChecked()) {
                fileTypeDefaultList.add(mineTypeDto);
            }
        }

        for (MineTypeDto fileTypeDefault : fileTypeDefaultList) {

            Log.d("d", "getFileTypeDefault: " + fileTypeDefault.getContentType());

            // A failed lookup is printed and skipped, so one bad MIME type does not abort the
            // whole load.
            try {
                String key = "file_type::" + fileTypeDefault;
                FileTypeCategory fileTypeCategory = FileTypeCategory.DOCUMENT_FILE_TYPE;
                FileTypeDefault item = dataSource.queryDefaultForMimeType(key, fileTypeDefault.getContentType());
                outcomes.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String str = params.uid;

        // Keep only the entries matching the requested uid
        if (str != null) {
            Iterable<FileTypeDefault> iterable = outcomes;
            List<FileTypeDefault> filtered = new ArrayList<>();

            for (FileTypeDefault element : iterable) {
                if (Intrinsics.areEqual(element.uid, str)) {
                    filtered.add(element);
                }
            }

            outcomes = filtered;
        }

        // Sized to hold one UI item for each remaining entry.
        Collection arrayList = new ArrayList(outcomes.size());

        FileTypeDefault fileTypeDefault2;

        // The mapping runs in the loop's update clause, after the body has fetched the next
        // element. Moving it into the body would need the same order.
        for (Iterator transformer = outcomes.iterator(); transformer.hasNext(); arrayList.add(new FileTypeDefaultUI(fileTypeDefault2.uid, fileTypeDefault2.category, fileTypeDefault2.mineType, fileTypeDefault2.name, fileTypeDefault2.packageName, fileTypeDefault2.intent, fileTypeDefault2.compatAppList))) {

            fileTypeDefault2 = (FileTypeDefault) transformer.next();
        }

        // An empty result is reported as NOT_FOUND, not as an empty success. This covers nothing
        // checked, every lookup failing, or no uid match.
        if (((Collection) arrayList).isEmpty()) {

            return new FailureResult(ErrorReason.NOT_FOUND);

        } else {

            return new SuccessResult((List<FileTypeDefaultUI>) arrayList);

        }
    }
}
