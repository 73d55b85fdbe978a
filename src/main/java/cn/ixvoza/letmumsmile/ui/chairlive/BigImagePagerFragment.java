/*
 * Builds its whole view in code: a black frame holding a ViewPager, with a white index label at
 * the bottom centre. BigImagePagerActivity.showImages fills both from the arguments that
 * getInstance stored. A tap on an image calls close, which asks the host activity to remove the
 * fragment.
 */
package cn.ixvoza.letmumsmile.ui.chairlive;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.ui.live.LiveRoomActivity;
import cn.ixvoza.letmumsmile.ui.playback.PlayBackActivity;

import com.jaydenxiao.common.imagePager.BigImagePagerActivity;

import java.util.ArrayList;

/**
 * Full-screen pager over courseware images, opened at a position; a tap closes it through the host.
 */
public class BigImagePagerFragment extends Fragment {
    private static final String IMAGES = "images";
    private static final String POSITION = "position";

    /**
     * The images and start position go into arguments, which the framework keeps when the fragment
     * is recreated, rather than into fields.
     */
    public static BigImagePagerFragment getInstance(ArrayList<String> images, int position) {
        BigImagePagerFragment fragment = new BigImagePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IMAGES, images);
        bundle.putInt(POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ArrayList<String> list = getArguments().getStringArrayList(IMAGES);
        // A missing list becomes an empty one, so the pager is always given a list.
        ArrayList<String> images = list == null ? new ArrayList<String>() : list;
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(getActivity());
        root.addView(pager);
        TextView index = new TextView(getActivity());
        index.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A margin of 40 pixels keeps the index label off the bottom edge.
        lp.bottomMargin = 40;
        root.addView(index, lp);
        // Starts at the stored position; the index label and the tap handling are set up by
        // showImages.
        BigImagePagerActivity.showImages(pager, index, images, getArguments().getInt(POSITION), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        return root;
    }

    private void close() {
        // Only PlayBackActivity and LiveRoomActivity are handled; in a host of any other type a
        // tap does nothing.
        if (getActivity() instanceof PlayBackActivity) {
            ((PlayBackActivity) getActivity()).dimissImageFragment();
        } else if (getActivity() instanceof LiveRoomActivity) {
            ((LiveRoomActivity) getActivity()).dimissImageFragment();
        }
    }
}
