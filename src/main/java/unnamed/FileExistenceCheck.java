/*
 * On finish, passes the task's file path to AppUtils2.isApkValid and throws FileNotFoundException
 * when it returns false; process does nothing and returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceCheck extends CheckTask {

    @Override
    public void finish() throws Exception {
        if (!AppUtils2.isApkValid(AppHelper.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean process() throws Exception {
        return false;
    }
}
