/*
 * Gathers static checks run around a download task, plus a shared static Context. Each notify
 * method tests one condition. When it holds, the method builds a MessageSnapshot with
 * MessageSnapshotTaker, dispatches it through Flows.getInstance() and returns true, so the caller
 * knows a message has already been sent. Otherwise it returns false and dispatches nothing. The
 * nested interfaces only declare callback shapes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class WriterFactoryRegistry {
    public interface PathResolver {
        int resolve(String slotId, String path, boolean isOverwrite);
        int resolveById(int downloadId, String path, String trackingId, boolean isCheckOnly);
    }

    public interface ResultProvider {
        DownloadStore obtain();
    }

    public interface ConnectionCreator {
        HttpConnection2 create(String requestId) throws IOException;
    }

    public interface ResumeChecker {
        boolean isResumable();
        SeekableWriter createOutput(File targetFile) throws IOException;
    }

    /**
     * The static field keeps the stored Context reachable while the class is loaded. getContext
     * returns null until setContext has been called.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * 处理前置校验
     *
     * @return 目标文件已存在时返回 true
     */
    public static boolean notifyIfFileExists(int downloadId, String targetFile, boolean skip, boolean notifyDirectly) {
        // skip bypasses the check entirely, even when the file exists; a null path also returns
        // false.
        if (skip) {
            return false;
        }

        if (targetFile != null) {

            File file = new File(targetFile);
            if (file.exists()) {
                // 文件已存在

                MessageSnapshot fileExists = MessageSnapshotTaker.catchCanReusedOldFile(downloadId, file, notifyDirectly);
                Flows.getInstance().dispatch(fileExists);

                return true;
            }

        }
        return false;
    }


    /**
     * 检查路径冲突
     *
     * @param taskId            任务ID
     * @param downloadedBytes   下载的字节数
     * @param targetFile        目标文件
     * @param existingFilePath  已存在文件的路径
     * @param conflictDetector  冲突检测器
     * @return                  是否有冲突
     */
    public static boolean notifyPathConflict(int taskId, long downloadedBytes, String targetFile, String existingFilePath, DownloadFilter conflictDetector) {
        // Both paths must be non-null for a conflict to be reported.
        if (existingFilePath == null || targetFile == null) {
            return false;
        }
        // A zero result means no conflict; any other value becomes the id carried by the
        // PathConflictException.
        int resolveById = conflictDetector.findSegment(targetFile, taskId);
        if (resolveById != 0) {
            final PathConflictException exception = 
                new PathConflictException(resolveById, targetFile, existingFilePath);
            MessageSnapshot error = MessageSnapshotTaker.catchException(taskId, downloadedBytes, exception);
            Flows.getInstance().dispatch(error);
            return true;
        }
        return false;
    }

    public static Context getContext() {
        return context;
    }

    public interface ConflictDetector {
        int detect(int id, String source, String target, long length);
    }

    public static boolean notifyIfCompleted(int downloadId, FileDownloadModel downloadModel, DownloadFilter downloadFilter, boolean notifyDirectly) {
        // When shouldSkip accepts the model, a warn snapshot carrying the model's bytes so far and
        // its total is dispatched.
        if (downloadFilter.shouldSkip(downloadModel)) {

            MessageSnapshot completed = MessageSnapshotTaker.catchWarn(downloadId, downloadModel.getSoFar(), downloadModel.getTotal(), notifyDirectly);
            Flows.getInstance().dispatch(completed);

            return true;
        }
        return false;
    }

    public static void setContext(Context context) {
        WriterFactoryRegistry.context = context;
    }
}
