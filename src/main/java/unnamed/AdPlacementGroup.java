/*
 * Groups StateInfo items under an int mode, where mode 1 counts as exclusive. hasReadyItem is true
 * as soon as one item reports isRunning(); an empty list gives false, and a null list throws
 * NullPointerException.
 */
package unnamed;

import java.util.List;

public class AdPlacementGroup {
    private List<StateInfo> items;

    private int mode;

    public boolean isExclusive() {
        return mode == 1;
    }

    public boolean hasReadyItem() {
        for (StateInfo item : items) {
            if (item.isRunning()) {
                return true;
            }
        }

        return false;
    }


    public List<StateInfo> getItems() {
        return items;
    }

    public void setItems(List<StateInfo> items) {
        this.items = items;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
