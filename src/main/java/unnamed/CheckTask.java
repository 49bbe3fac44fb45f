/*
 * Base class for a step that works on one downloaded file: setup stores the config and file, then
 * check or runIfFileExists confirms the file exists before calling the subclass's finish or
 * process. check reports a missing or null file as FileNotFoundException, while runIfFileExists
 * returns false instead.
 */
package unnamed;

import java.io.File;

public abstract class CheckTask {
    public File file;
    public AdEvent config;

    public final void setup(AdEvent config, File file) {
        this.config = config;
        this.file = file;
    }

    public abstract boolean process() throws Exception;

    public abstract void finish() throws Exception;

    /**
     * 下载完成后校验：文件须存在，再交给 finish()
     */
    public final void check() throws Exception {
        if (file == null || !file.exists()) {
            throw new java.io.FileNotFoundException(String.valueOf(file));
        }
        finish();
    }

    /**
     * 文件存在时执行处理，出错返回 false
     */
    public final boolean runIfFileExists() {
        if (file == null || !file.exists()) {
            return false;
        }

        try {
            return this.process();
        } catch (Exception e) {
            // Any exception from process is printed and turned into a false result, so callers
            // cannot tell a failure from a plain false.
            e.printStackTrace();
        }
        return false;
    }
}
