// Stand-in for Baidu location's listener (not served): receives each location LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
