package cn.ixvoza.letmumsmile.ui.live;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the live-room fragments: view lookups in the fragment's own view.
 */
public abstract class BaseFragment extends Fragment {

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return getView() == null ? null : (T) getView().findViewById(resId);
    }

    protected View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }
}
