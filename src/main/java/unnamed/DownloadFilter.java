/*
 * Contract for deciding whether to skip a FileDownloadModel and for finding a segment from a URL
 * and a length.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadFilter {

    boolean shouldSkip(FileDownloadModel model);

    int findSegment(String url, int length);
}
