/*
 * Detects a cycle in a chain of AdLoader nodes linked through getNext by walking a slow and a fast
 * pointer, and on a hit returns a pair whose first node links to the second; a null head, a chain
 * with no cycle or a single unlinked node yields null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 用快慢指针检测 AdLoader 链表中是否存在环。
 */
public class LoaderCycleFinder {

    /**
     * 快慢指针：fast 每次走两步，loader 每次走一步。当 fast 与 loader 相遇，或 fast 的下一个就是 loader 时，认为链表有环。
     *
     * @param head LinkedList头部节点
     * @return 有环时，若 fast 的下一个是 loader 则返回 {fast, loader}，否则返回 {loader 的前一个结点, loader}；无环时返回null。
     */
    public static AdLoader[] findLoaderCycle(AdLoader head) {
        long startTime = System.currentTimeMillis();
        // Both starting positions need a head and at least one successor.
        if (head == null || head.getNext() == null) {
            // 方法执行时间统计 2
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1705386683501L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader pre = head;
        AdLoader loader = head.getNext();
        // The pointers start at the second and third nodes, with pre one step behind loader. fast
        // may be null here, and the loop condition handles that.
        AdLoader fast = head.getNext().getNext();
        while (fast != null && fast.getNext() != null) {
            // fast 追上 loader（相遇或紧邻其后）
            if (fast.getNext() == loader || fast == loader) {
                if (fast.getNext() == loader) { //有环，fast的下一个是loader
                    // 方法执行时间统计 3
                    long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1705386683501L){
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return new AdLoader[]{fast, loader};
                }
                // 方法执行时间统计 4
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1705386683501L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return new AdLoader[]{pre, loader};
            }
            pre = loader;
            loader = loader.getNext();
            // The double step cannot hit null, because the loop condition has already checked
            // fast.getNext(). On a chain with no cycle, fast reaches the end and the loop exits.
            fast = fast.getNext().getNext();
        }
        // 方法执行时间统计 5
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1705386683501L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
