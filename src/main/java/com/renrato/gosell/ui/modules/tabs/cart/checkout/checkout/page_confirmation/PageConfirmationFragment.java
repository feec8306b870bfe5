package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder for the checkout's confirmation page, which the checkout issue fills in.
 */
public class PageConfirmationFragment extends Fragment {

    /**
     * The rows the confirmation page shows; the cart listing clears them when it comes back.
     */
    public static final List<Object> mData = new ArrayList<>();
}
