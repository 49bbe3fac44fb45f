/*
 * Adds a single settings-key constant to the combined AppDelegate and ConfigSwitch contract.
 */
package unnamed;

public interface ConfigConstants2 extends AppDelegate, ConfigSwitch {
    String SETTINGS_KEY = StringDecoder.decode( new byte[]{}, new byte[]{} );
}
