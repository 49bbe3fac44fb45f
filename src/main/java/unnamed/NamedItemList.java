package unnamed;

import java.util.ArrayList;

public class NamedItemList {

    private String name;


    private ArrayList<StringTriple> items;

    /**
     * Sets {@link #name}
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets {@link #items}
     */
    public void setItems(ArrayList<StringTriple> items) {
        this.items = items;
    }

    /**
     * Returns {@link #items}
     */
    public ArrayList<StringTriple> getItems() {
        return items;
    }

    /**
     * Returns {@link #name}
     */
    public String getName() {
        return name;
    }
}
