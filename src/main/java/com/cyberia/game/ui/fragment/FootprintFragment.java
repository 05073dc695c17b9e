package com.cyberia.game.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The footprint page of the video screens.
 */
public class FootprintFragment extends Fragment {
}
