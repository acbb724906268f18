package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;

/**
 * The YouTube gadget's screen. It holds the channel list in R.id.flContainer, where a tapped
 * channel's videos replace it on this fragment's own back stack.
 */
public class YouTubeMainFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment channels = new YouTubeChannelsFragment();
            channels.setArguments(getArguments());
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flContainer, channels)
                    .commit();
            // Back then pops the videos off the child back stack before leaving the gadget.
            getFragmentManager().beginTransaction()
                    .setPrimaryNavigationFragment(this)
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gadget_youtube, container, false);
    }
}
