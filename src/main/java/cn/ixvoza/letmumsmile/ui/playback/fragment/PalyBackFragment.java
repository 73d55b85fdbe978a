/*
 * A fragment that plays one video in a VideoPlayer view. The play flag, URL and room id come
 * through the arguments Bundle built by getInstance. onCreateView reads them and inflates the
 * layout. onViewCreated then finds the player, gives it the URL and wires its close and comment
 * buttons to the host activity. onPause, onResume and onDestroy forward the fragment's lifecycle
 * to the player. onDestroy also releases all players through a static call.
 */
package cn.ixvoza.letmumsmile.ui.playback.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.live.BaseFragment;
import cn.ixvoza.letmumsmile.ui.playback.PlayBackActivity;
import cn.ixvoza.letmumsmile.ui.playback.VideoPlayer;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class PalyBackFragment extends BaseFragment {

    /**
     * Bundle keys. getInstance writes these keys and onCreateView reads them back, so both must
     * use the same constants.
     */
    private static final String ISVIDEOS = "isVideo";
    private static final String PLAYURL = "play_url";
    private static final String ROOMID = "roomid";
    private VideoPlayer itemVideo;
    private boolean isVideos = true;
    private String playUrl;
    private String roomId;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is only set when the fragment is built through getInstance. Creating it
        // any other way leaves the arguments null, and this line fails.
        isVideos = getArguments().getBoolean(ISVIDEOS);
        playUrl = getArguments().getString(PLAYURL);
        roomId = getArguments().getString(ROOMID);
        rootView = inflater.inflate(R.layout.fragment_video_play_back, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Passes the values through setArguments instead of fields, so the system can rebuild the
     * fragment with the same values.
     */
    public static PalyBackFragment getInstance(boolean isVideos, String playUrl, String roomId) {
        PalyBackFragment palyBackFragment = new PalyBackFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(ISVIDEOS, isVideos);
        bundle.putString(PLAYURL, playUrl);
        bundle.putString(ROOMID, roomId);

        palyBackFragment.setArguments(bundle);
        return palyBackFragment;
    }

    protected void initView() {
        // Must run after onCreateView has set rootView, which onViewCreated guarantees.
        itemVideo = (VideoPlayer) rootView.findViewById(R.id.item_video);

        initUI(isVideos);
        // A static call on the player type class, so the setting is not tied to itemVideo alone.
        GSYVideoType.setShowType(4);

        itemVideo.setEventListener(new VideoPlayer.EventListener() {
            @Override
            public void closeEvent() {
                getActivity().onBackPressed();
            }

            @Override
            public void commentEvent() {
                ((PlayBackActivity) getContext()).showAllComent();
            }
        });
    }

    private void initUI(boolean isPlay) {

        // The player gets the type flag and URL before setUp starts it with the same URL.
        itemVideo.setPlayBackType(isVideos, playUrl);
        itemVideo.setUp(playUrl, true, null,"");
    }

    @Override
    public void onPause() {
        super.onPause();
        itemVideo.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        itemVideo.onVideoResume();
    }

    @Override
    public void onDestroy() {
        // The guard covers the case where the fragment is destroyed before initView ever assigned
        // the player.
        if (itemVideo != null) {
            itemVideo.setStandardVideoAllCallBack(null);
        }
        // Releases every player, not only this fragment's, before the superclass teardown.
        GSYVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }
}
