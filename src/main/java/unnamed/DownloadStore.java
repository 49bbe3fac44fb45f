package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore {
	public static interface DownloadModelList extends Iterable<FileDownloadModel> {
		void insertAt(int index, FileDownloadModel m);
		void addModel(FileDownloadModel m);
		void removeModel(FileDownloadModel m);
		void release();
	}

	boolean remove(int m);

	void setStatus(int m, int size);

	void updateTotalBytes(int m, long bytes);

	FileDownloadModel findModel(int m);

	void insert(FileDownloadModel m);

	void updateConnected(int m, String ETag, long url, long bool, int shouldn);

	void updateSoFar(int m, long outSoFar);

	void updateProgress(int m, long contentLength);

	void clear();

	void markErrorWithProgress(int m, Throwable a, long isUser);

	void markCompleted(int m);

	void markError(int m, Throwable int2Bytes);

	void update(FileDownloadModel m);

	DownloadModelList openSnapshot();

	void delete(int m);

	List<ConnectionModel> findSegments(int m);

	void insertSegment(ConnectionModel dbSegment);

	void updateTarget(final int c, long r4, String fileName, String targetFilePath);
	void updateSegmentProgress(int segment,int id,long a);

	void deleteTask(int taskId);
}
