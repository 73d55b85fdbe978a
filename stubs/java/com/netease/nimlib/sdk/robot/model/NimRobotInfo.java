// Stand-in for NimRobotInfo of the NetEase IM SDK (not served): a robot account that can be mentioned.
package com.netease.nimlib.sdk.robot.model;

public class NimRobotInfo {
    private final String account;
    private final String name;

    public NimRobotInfo(String account, String name) {
        this.account = account;
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }
}
