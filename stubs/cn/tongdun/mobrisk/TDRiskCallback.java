// A stand-in for the tongdun risk SDK's token callback.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
