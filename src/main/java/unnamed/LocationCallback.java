/*
 * Callback for an address lookup: an AddressBean on success or an int code on failure.
 */
package unnamed;

import com.syvetor.step.location.AddressBean;

public interface LocationCallback {
    void onAddressReceived(AddressBean addressBean);

    void onFailure(int i);
}
