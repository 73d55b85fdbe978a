package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Robot accounts known to the UI kit, by account. This app registers none.
 */
public class RobotInfoCache {
    private static final RobotInfoCache instance = new RobotInfoCache();
    private final Map<String, NimRobotInfo> robots = new HashMap<>();

    public static RobotInfoCache getInstance() {
        return instance;
    }

    public NimRobotInfo getRobotByAccount(String account) {
        return robots.get(account);
    }
}
