/*
 * Spreads download message snapshots over a fixed set of single-threaded flows. Snapshots whose id
 * is still pending on a flow go to that same flow, so they run in order, while different ids can
 * run in parallel. dispatch chooses a flow and records the id under a lock on the flows list, then
 * posts the snapshot to that flow's executor. Once the dispatcher's onMessage returns, the flow
 * removes one copy of the id under the same lock.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 并行flow调度器
 *
 */
public class FlowDispatcher {

    private final List<Flow> flows;
    private final Flows.Dispatcher dispatcher;

    /**
     * Creates n flows up front and never adds more. n must be at least one, because dispatch
     * always needs a flow to choose.
     */
    public FlowDispatcher(int n, Flows.Dispatcher dispatcher) {

        this.dispatcher = dispatcher;
        this.flows = new ArrayList<>();
        
         
        for (int i = 0; i < n; i++) {
            Flow flow = new Flow(i);
            flows.add(flow);
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        Flow useFlow = null;
        try {
            synchronized (flows) {
                int id = snapshot.getId();

                // Reusing the flow that already holds this id keeps that id's messages in the
                // order they arrived.
                for (Flow flow : flows) {
                    if (flow.ids.contains(id)) {
                        useFlow = flow;
                        break;
                    }
                }
                
                // 没有处理过该id时，优先选空闲的flow，否则选任务最少的flow
                if (useFlow == null) {
                    // A minSize of 0 means no candidate yet. An empty flow breaks the loop at
                    // once, so sizes compared here are at least one. With sizes 2, 1, 3 the second
                    // flow wins, and ties keep the earlier flow.
                    int minSize = 0;
                    for (Flow flow : flows) {
                        if (flow.ids.size() <= 0) {
                            useFlow = flow;
                            break;
                        } else if (minSize == 0 || flow.ids.size() < minSize) {
                            minSize = flow.ids.size();
                            useFlow = flow;
                        }
                    }
                }
                // The id is added once per message, so the list holds one copy for each message of
                // that id still queued or running.
                useFlow.addId(id);
            }
        } finally {
            // The snapshot is posted after the lock is released, so the executor call does not
            // hold the flows lock.
            useFlow.post(snapshot);
        }
    }

    public class Flow {
        
         
        /**
         * Pending ids, read and changed only while holding the flows lock.
         */
        private final List<Integer> ids = new ArrayList<>();
        private final Executor executor;

        public Flow(int index) {
            // One thread per flow makes its messages run one at a time, in the order they were
            // posted.
            executor = ThreadPoolFactory.newFixedPool(1, "Flow-" + index);
        }

        public void post(final MessageSnapshot msg) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    dispatcher.onMessage(msg);
                    // Integer.valueOf makes remove take out one matching value rather than the
                    // element at that index, which is what remove(int) would do.
                    synchronized (flows) { ids.remove(Integer.valueOf(msg.getId())); }
                }
            });
        }

        public void addId(int id) {
            ids.add(id);
        }
    }
}
