package cn.ixvoza.letmumsmile.base;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;

/**
 * Screens that use the device location: getLoc() asks for one fix and hands it to positionResult().
 */
public abstract class WeiMaBaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E> {
    private LocationClient locationClient;

    /** Requests one location; a successful fix arrives in positionResult on the main thread. */
    public void getLoc() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    locationClient.stop();
                    if (location != null && location.getLocType() != BDLocation.TypeServerError && !isFinishing()) {
                        positionResult(location);
                    }
                }
            });
        }
        locationClient.start();
    }

    /** Receives the location asked for by getLoc(). */
    protected void positionResult(BDLocation location) {
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }
}
