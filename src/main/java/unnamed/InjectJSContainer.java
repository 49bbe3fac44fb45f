/*
 * Collects script strings in the order added, duplicates kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页加载完成后要注入执行的脚本
 */
public class InjectJSContainer {

    private final List<String> scripts = new ArrayList<>();

    public void addScript(String script) {
        scripts.add(script);
    }

    /**
     * Returns the live list, so later additions show through and callers can change it.
     */
    public List<String> getScripts() {
        return scripts;
    }
}
