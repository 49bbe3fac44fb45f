/*
 * Declares the storage operations for download tasks, covering whole FileDownloadModel records and
 * per-connection ConnectionModel segments, each addressed by an int task id. Callers insert a
 * model, then update its status, byte counts and target by id, and read it back through findModel,
 * findSegments or a snapshot.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore {
	/**
	 * Iterable of models returned by openSnapshot, with its own insert, add, remove and release
	 * operations.
	 */
	public static interface DownloadModelList extends Iterable<FileDownloadModel> {
		void insertAt(int index, FileDownloadModel model);
		void addModel(FileDownloadModel model);
		void removeModel(FileDownloadModel model);
		void release();
	}

	boolean remove(int id);

	void setStatus(int id, int status);

	void updateTotalBytes(int id, long totalBytes);

	FileDownloadModel findModel(int id);

	void insert(FileDownloadModel model);

	void updateConnected(int id, String etag, long totalBytes, long soFarBytes, int connectionCount);

	void updateSoFar(int id, long soFarBytes);

	void updateProgress(int id, long soFarBytes);

	void clear();

	void markErrorWithProgress(int id, Throwable throwable, long soFarBytes);

	void markCompleted(int id);

	void markError(int id, Throwable throwable);

	void update(FileDownloadModel model);

	DownloadModelList openSnapshot();

	void delete(int id);

	List<ConnectionModel> findSegments(int id);

	void insertSegment(ConnectionModel dbSegment);

	void updateTarget(final int id, long totalBytes, String fileName, String targetFilePath);
	void updateSegmentProgress(int id,int index,long byteCount);

	void deleteTask(int taskId);
}
