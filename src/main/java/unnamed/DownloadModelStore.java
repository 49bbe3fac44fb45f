package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-memory {@link DownloadStore}: models and segment lists are kept only in {@link SparseArray}s,
 * and most status callbacks are ignored.
 */
public class DownloadModelStore implements DownloadStore {
    public final SparseArray<FileDownloadModel> models;

    public final SparseArray<List<DownloadListener2>> callbacks;

    public DownloadModelStore() {
        this.models = new SparseArray<>();
        this.callbacks = new SparseArray<>();
    }

    public static Factory newFactory() {
        return new Factory();
    }

    @Override
    public void update(final FileDownloadModel model) {
        synchronized (models) {
            models.put(model.i1il11Illi(), model);
        }
    }

    @Override
    public void save(FileDownloadModel model) {
        if (model == null) {
            WarningLogger.warn(this, "update but model == null!");
            return;
        }

        if (find(model.i1il11Illi()) != null) {
            synchronized (models) {
                models.remove(model.i1il11Illi());
                models.put(model.i1il11Illi(), model);
            }
        } else {
            this.update(model);
        }
    }

    @Override
    public void insertSegment(final DownloadListener2 callback) {
        int id = callback.getId();
        List<DownloadListener2> list;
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
            List<DownloadListener2> singleTasks = callbacks.get(downloadId);
            if (singleTasks == null) {
                return;
            }

            for (DownloadListener2 task2 : singleTasks) {
                if (task2.getIndex() == index) {
                    task2.onProgress(byteCount);
                    return;
                }
            }
        }
    }

    @Override
    public void deleteTask(final int id) {
        synchronized (callbacks) {
            callbacks.remove(id);
        }
    }

    @Override
    public List<DownloadListener2> findSegments(final int id) {
        List<DownloadListener2> temp = new ArrayList<>();
        List<DownloadListener2> list;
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
        remove(id);
    }

    @Override
    public void markCompleted(final int id) {
        //ignored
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
        synchronized (models) {
            models.clear();
        }
    }

    @Override
    public DownloadStore.DownloadModelList openSnapshot() {
        return new EmptyListenerSet();
    }

    @Override
    public FileDownloadModel find(int id) {
        FileDownloadModel model;
        synchronized (models) {
            model = models.get(id);
        }
        return model;
    }

    @Override
    public boolean remove(int id) {
        synchronized (models) {
            models.remove(id);
            return true;
        }
    }

    public static class Factory implements DownloadHelper.ResultProvider {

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
