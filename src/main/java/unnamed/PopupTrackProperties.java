/*
 * Serializable model with four public string fields, each tagged by AutoSensorsField with a key
 * name, e.g. popId with pop_id.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

public class PopupTrackProperties extends SerializableModel {
    @AutoSensorsField("action")
    public String action;
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;
    @AutoSensorsField("pop_title")
    public String popTitle;
    @AutoSensorsField("pop_id")
    public String popId;
}
