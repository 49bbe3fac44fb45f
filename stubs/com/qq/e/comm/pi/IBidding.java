// A stand-in for the GDT ad SDK's bidding interface: win/loss notices (the stand-in has no server to tell).
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);
    void sendLossNotification(int price, int reason, String winner);
}
