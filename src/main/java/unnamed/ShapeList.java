package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * ShapeList 类主要用于存储多个路径形状（PathShape），并提供将这些形状应用到路径（Path）上的方法
 */
public class ShapeList {
    // 存储路径形状的列表，使用 private 修饰，保证数据的私有性
    private final List<PathShape> shapes = new ArrayList<>();

    /**
     * 向列表中添加一个路径形状
     * @param shape 要添加的路径形状
     */
    public void addShape(PathShape shape) {
        shapes.add(shape);
    }

    /**
     * 将列表中的所有路径形状应用到指定的路径上
     * @param path 要应用路径形状的目标路径
     */
    public void applyTo(Path path) {
        // 从列表末尾开始向前遍历，对每个路径形状调用工具类方法进行应用
        for (int i = shapes.size() - 1; i >= 0; i--) {
            MiscUtils.applyTrimPathContent(path, shapes.get(i));
        }
    }
}
