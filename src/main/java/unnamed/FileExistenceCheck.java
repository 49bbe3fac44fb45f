package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceCheck extends CheckTask {

    @Override
    public void verify() throws Exception {
        if (!AppUtils2.isApkValid(AppHelper.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCancelled() throws Exception {
        return false;
    }
}
