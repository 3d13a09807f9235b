/*
 * Builds default-app entries for the file types marked checked in ItemStore. It queries the
 * repository's data source once per checked type, skips queries that throw, keeps only entries
 * matching UidParams.uid when one is given, and maps each survivor to a FileTypeDefaultUI; an
 * empty result becomes a NOT_FOUND failure.
 */
package app.filetypes;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.errors.ErrorReason;
import app.ui.loader.MineTypeDto;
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

public final class FileTypesUseCase extends AbstractLoader {

    public final DefaultAppRepository repository;

    public FileTypesUseCase(DefaultAppRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public final LoadResult run(Object obj) {

        // The argument must be a UidParams; any other type throws ClassCastException here.
        UidParams params = (UidParams) obj;

        AppDefaultSource dataSource = this.repository.dataSource;

        // The store's items are copied into a new list before the loops below iterate them.
        Iterable<MineTypeDto> mineTypeDtoList = CollectionsKt.toList(ItemStore.getInstance().getItems());

        List<FileTypeDefault> outcomes = new ArrayList<>();
        ArrayList<MineTypeDto> checkedTypes = new ArrayList<>();

        for (MineTypeDto mineTypeDto : mineTypeDtoList) {

            if (mineTypeDto.isChecked()) {
                checkedTypes.add(mineTypeDto);
            }
        }

        for (MineTypeDto checkedType : checkedTypes) {

            Log.d("d", "getFileTypeDefault: " + checkedType.getContentType());

            try {
                // The key uses the DTO's own string form, while the mime type passed alongside
                // comes from getContentType().
                String key = "file_type::" + checkedType;
                FileTypeDefault item = dataSource.queryDefaultForMimeType(key, checkedType.getContentType());
                outcomes.add(item);
            } catch (Exception e) {
                // A throwing query is printed and skipped, so the remaining checked types still
                // yield results.
                e.printStackTrace();
            }
        }

        // A null uid skips the filter below and keeps every result.
        String uid = params.uid;

        // Keep only the entries matching the requested uid
        if (uid != null) {
            List<FileTypeDefault> filtered = new ArrayList<>();

            for (FileTypeDefault element : outcomes) {
                if (Intrinsics.areEqual(element.uid, uid)) {
                    filtered.add(element);
                }
            }

            outcomes = filtered;
        }

        Collection arrayList = new ArrayList(outcomes.size());

        FileTypeDefault fileTypeDefault;

        // The add sits in the update clause, so it runs after the body assigns next(); each
        // FileTypeDefault becomes one FileTypeDefaultUI, in order.
        for (Iterator iterator = outcomes.iterator(); iterator.hasNext(); arrayList.add(new FileTypeDefaultUI(fileTypeDefault.uid, fileTypeDefault.category, fileTypeDefault.mineType, fileTypeDefault.name, fileTypeDefault.packageName, fileTypeDefault.intent, fileTypeDefault.compatAppList))) {

            fileTypeDefault = (FileTypeDefault) iterator.next();
        }

        // Example: three checked types with one query throwing leave two entries; a uid matching
        // neither empties the list and returns NOT_FOUND.
        if (arrayList.isEmpty()) {

            return new FailureResult(ErrorReason.NOT_FOUND);

        } else {

            return new SuccessResult((List<FileTypeDefaultUI>) arrayList);

        }
    }
}
