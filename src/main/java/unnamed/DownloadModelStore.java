/*
 * Keeps download models, and the per-connection segment records for each download, for the
 * file-downloader library, both keyed by download id. Each of the two maps is guarded by a lock on
 * itself, so models and segments are changed independently, and removing one never removes the
 * other. Completing a download drops its model, but its segments stay until deleteTask. Snapshots
 * always iterate empty, and most progress and status callbacks do nothing. A nested Factory
 * creates a fresh store each time it is asked.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-memory {@link DownloadStore}: models and segment lists are kept only in {@link SparseArray}s,
 * and most status callbacks are ignored.
 */
public class DownloadModelStore implements DownloadStore {
    /**
     * Maps a download id to its current model. Every read and write in this class synchronizes on
     * this array.
     */
    public final SparseArray<FileDownloadModel> models;

    /**
     * Maps a download id to the segment records appended for it, in insertion order. Guarded by
     * its own lock, separate from models.
     */
    public final SparseArray<List<ConnectionModel>> callbacks;

    public DownloadModelStore() {
        this.models = new SparseArray<>();
        this.callbacks = new SparseArray<>();
    }

    public static Factory newFactory() {
        return new Factory();
    }

    @Override
    public void insert(final FileDownloadModel model) {
        synchronized (models) {
            models.put(model.getId(), model);
        }
    }

    @Override
    public void update(FileDownloadModel model) {
        if (model == null) {
            WarningLogger.warn(this, "update but model == null!");
            return;
        }

        // An id that is not yet stored falls through to insert, so update also works as an add.
        if (findModel(model.getId()) != null) {
            synchronized (models) {
                models.remove(model.getId());
                models.put(model.getId(), model);
            }
        } else {
            this.insert(model);
        }
    }

    @Override
    public void insertSegment(final ConnectionModel callback) {
        int id = callback.getId();
        List<ConnectionModel> list;
        // The list is created lazily on the first segment for an id. A second segment with the
        // same index is appended, not merged.
        synchronized (callbacks) {
            list = callbacks.get(id);
            if (list == null) {
                list = new ArrayList<>();
                callbacks.put(id, list);
            }
            list.add(callback);
        }
    }

    @Override
    public void updateSegmentProgress(final int downloadId, final int index, final long byteCount) {
        synchronized (callbacks) {
            List<ConnectionModel> singleTasks = callbacks.get(downloadId);
            if (singleTasks == null) {
                return;
            }

            // Only the first segment whose index matches is updated. An unknown download id or an
            // unmatched index is ignored without any error.
            for (ConnectionModel task2 : singleTasks) {
                if (task2.getIndex() == index) {
                    task2.setCurrentOffset(byteCount);
                    return;
                }
            }
        }
    }

    @Override
    public void deleteTask(final int id) {
        // Drops only the segment records for this id. The model stays in models until remove or
        // clear.
        synchronized (callbacks) {
            callbacks.remove(id);
        }
    }

    @Override
    public List<ConnectionModel> findSegments(final int id) {
        // Always returns a new list, so changing it does not change the store. An unknown id gives
        // an empty list, never null.
        List<ConnectionModel> temp = new ArrayList<>();
        List<ConnectionModel> list;
        synchronized (callbacks) {
            list = callbacks.get(id);
        }
        if (list != null) {
            temp.addAll(list);
        }
        return temp;
    }

    @Override
    public void delete(int id) {
        //ignored
    }

    @Override
    public void updateSoFar(int id, long soFarBytes) {
        //ignored
    }

    @Override
    public void updateTarget(int downloadId, long totalBytes, String path, String file) {
        //ignored
    }

    @Override
    public void updateTotalBytes(int downloadId, long totalBytes) {
        //ignored
    }

    @Override
    public void updateProgress(int id, long sofarBytes) {
        //ignored
    }

    @Override
    public void markCompleted(final int id) {
        // Completion removes the model but leaves its segment list, which only deleteTask clears.
        remove(id);
    }

    @Override
    public void markError(final int id, final Throwable throwable) {
        //ignored
    }

    @Override
    public void markErrorWithProgress(int id, final Throwable throwable, long sofarBytes) {
        //ignored
    }

    @Override
    public void updateConnected(int id, String etag, long totalBytes, long soFarBytes, int connectionCount) {
        //ignored
    }

    @Override
    public void setStatus(final int id, final int status) {
        //ignored
    }

    @Override
    public void clear() {
        // Empties models only. Segment lists kept in callbacks survive a clear.
        synchronized (models) {
            models.clear();
        }
    }

    @Override
    public DownloadStore.DownloadModelList openSnapshot() {
        // Always returns an empty view: its iterator has no elements and its add, insert, remove
        // and release methods do nothing.
        return new EmptyListenerSet();
    }

    @Override
    public FileDownloadModel findModel(int id) {
        FileDownloadModel model;
        synchronized (models) {
            model = models.get(id);
        }
        return model;
    }

    @Override
    public boolean remove(int id) {
        synchronized (models) {
            // Returns true whether or not the id was present.
            models.remove(id);
            return true;
        }
    }

    /**
     * Each obtain call builds a new, empty store, so separate callers share no state.
     */
    public static class Factory implements WriterFactoryRegistry.ResultProvider {

        @Override
        public DownloadStore obtain() {
            return new DownloadModelStore();
        }
    }

    public class EmptyListenerSet implements DownloadStore.DownloadModelList {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void insertAt(int index, FileDownloadModel model) {

        }

        @Override
        public void removeModel(FileDownloadModel model) {

        }

        @Override
        public void addModel(FileDownloadModel model) {

        }

        @Override
        public void release() {

        }
    }

    /**
     * Has no elements: hasNext is always false, next returns null and remove does nothing.
     */
    public class EmptyModelIterator implements Iterator<FileDownloadModel> {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }
}
