package com.renrato.gosell.ui.modules.tabs.product;

import androidx.fragment.app.Fragment;

/**
 * The product and service tab; its name tells a product's detail screen where it was opened from.
 */
public class MainTabProductServiceFragment extends Fragment {
}
