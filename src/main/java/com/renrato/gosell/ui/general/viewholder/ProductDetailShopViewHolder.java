/*
 * Shows the seller card on a product detail screen: name, city, rating, avatar, and a payment
 * policy link and chat button whose visibility depends on the author. bindView stores the author
 * in mAuthor, which the click handlers and the login event then read. Avatar and name clicks go to
 * the adapter's listener. The payment policy opens an info screen, and chat either starts through
 * the hosting ItemDetailsActivity or asks the user to log in. Each instance registers on the
 * default EventBus and works out the chat visibility again when a login succeeds, so the button
 * reflects the new user's store id.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.messenger.model.event.LoginSuccessEvent;
import com.renrato.gosell.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import com.renrato.gosell.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.AuthorModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.subs.activity_market_info_detail.ModulesInformationDetail;
import com.renrato.gosell.ui.modules.tabs.me.beecow_profile.main_profile.UserProfileActivity;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.ImageCardView;
import com.renrato.gosell.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailShopViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_market_product_detail_shop_info_image)
    ImageCardView imgShop;
    @BindView(R.id.item_market_product_detail_shop_info_name)
    FontTextView mTxtName;
    @BindView(R.id.item_market_product_detail_shop_info_location)
    FontTextView mTxtLocation;
    @BindView(R.id.item_market_product_detail_shop_info_rating)
    FontTextView mTxtRating;
    @BindView(R.id.item_market_product_detail_shop_info_payment_policy)
    LinearLayout mPaymentPolicy;
    @BindView(R.id.item_market_product_detail_shop_info_btn_chat)
    ImageView mBtnChat;
    /**
     * Set on every bindView and null until then, or when the bound data is null. The click
     * handlers and onLoginSuccessEvent all read it.
     */
    private AuthorModel mAuthor;

    public ProductDetailShopViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(activity, view, listener);
        // Registers on every construction, and unregisters in onLoginSuccessEvent or when the
        // activity is destroyed.
        EventBus.getDefault().register(this);
        // The observer unregisters this holder from the EventBus when the activity reaches
        // ON_DESTROY, so the bus does not outlive the screen's holders.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY)
                EventBus.getDefault().unregister(this);
        });
    }

    /**
     * Returns the cached user's store id, or 0 when there is no cached user or no store. For
     * example, with nobody logged in, chat is hidden only for an author whose user id is 0.
     */
    public long getStoreId(){
        GoSellUser userCache = AppUtils.getGoSellUserCache();
        long storeId = 0;
        if (userCache != null && userCache.getBeeCowUserStore() != null) {
            storeId = userCache.getBeeCowUserStore().getStoreId();
        }
        return storeId;
    }


    @Override
    public void bindView(IBaseItem item) {

        BaseMarketModel marketModel = (BaseMarketModel) item;
        // The single data must be an AuthorModel or null. When it is null, the texts and the
        // visibility of the rating and payment policy keep whatever an earlier bind set, and only
        // the chat button is updated below.
        mAuthor = (AuthorModel) marketModel.getSingleData();

        if (mAuthor != null) {

            mTxtName.setText(mAuthor.getDisplayName());
            mTxtLocation.setText(mAuthor.getCity());
            mTxtRating.setText(mAuthor.getRateString());
            imgShop.loadImage(mAuthor.getAvatarImage());

            // The match ignores case, and getType must be non-null. For USER authors the rating
            // and payment policy are hidden, and for any other author shown.
            if (mAuthor.getType().equalsIgnoreCase("USER")) {
                mTxtRating.setVisibility(View.GONE);
                mPaymentPolicy.setVisibility(View.GONE);
            } else {
                mTxtRating.setVisibility(View.VISIBLE);
                mPaymentPolicy.setVisibility(View.VISIBLE);
            }
        }

        // Chat is hidden when no author is bound, when the author id equals the viewer's store id,
        // or when the author hides chat. Otherwise it is shown.
        if (mAuthor == null || mAuthor.getUserId() == getStoreId()) {
            mBtnChat.setVisibility(View.GONE);
        } else {
            // The author's own hide-chat flag wins over everything else once the author is not the
            // viewer's store.
            if (mAuthor.getHideChat()) {
                mBtnChat.setVisibility(View.GONE);
            } else {
                mBtnChat.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.item_market_product_detail_shop_info_payment_policy)
    public void paymentPolicyClicked() {
        // The title and type are always sent. Detail_Id is added only when an author is bound, so
        // the info screen may receive no id.
        Intent intent = new Intent(mBaseActivity, ModulesInformationDetail.class);
        Bundle bundle = new Bundle();
        bundle.putString("Detail_Title", AppUtils.getString(R.string.market_payment_policy));
        bundle.putString("Detail_Type", "PAYMENT");
        if (mAuthor != null)
            bundle.putInt("Detail_Id", mAuthor.getPolicyTermId());
        intent.putExtras(bundle);
        mBaseActivity.startActivity(intent);
    }

    @OnClick(R.id.item_market_product_detail_shop_info_image)
    public void avatarClicked(View view) {
        // Both the avatar and the name report position 0. The avatar passes the clicked view and
        // the name passes null, which is the only way the listener can tell them apart.
        mListener.onItemSelected(view, 0);
    }

    @OnClick(R.id.item_market_product_detail_shop_info_name)
    public void shopNameClicked() {
        mListener.onItemSelected(null, 0);
    }

    @OnClick(R.id.item_market_product_detail_shop_info_btn_chat)
    public void btnChatClicked() {
        // The cast requires this holder to be hosted in an ItemDetailsActivity, otherwise a
        // logged-in tap throws ClassCastException.
        if (isUserLogged()) {
            ((ItemDetailsActivity) mBaseActivity).startChat();
        } else {
            showDialogAskToLogin();
        }
    }

    /**
     * A missing cached user counts as logged out, and otherwise the cached user's own flag
     * decides.
     */
    private boolean isUserLogged() {
        GoSellUser user = AppUtils.getGoSellUserCache();
        if (user == null) {
            return false;
        }
        return user.isLogged();
    }

    /**
     * Only an author whose type is exactly "USER" gets an intent, since this check is
     * case-sensitive, unlike the one in bindView. Any other type leaves intent null when it is
     * passed on. The UserId extra is added only when the author is not the cached social user, so
     * the viewer's own profile opens without it.
     */
    private void startShopProfile() {
        if (mAuthor != null) {

            Intent intent = null;
            if (mAuthor.getType().equals("USER")) {
                long userId = GoSellCacheHelper.getSocialCache().getLong("key_uer_id");
                intent = new Intent(mBaseActivity, UserProfileActivity.class);
                if (userId != mAuthor.getUserId()) {
                    intent.putExtra("UserId", mAuthor.getUserId());
                }
            }
            mBaseActivity.openOtherActivityWithAnimation(intent);
        }
    }

    private void showDialogAskToLogin() {
        // With no activity there is nothing to show the dialog on, so the tap is ignored.
        if (mBaseActivity == null) {
            return;
        }
        AskForLoginOrCreateNewAccountDialogFragment dialog = AskForLoginOrCreateNewAccountDialogFragment.newInstance(AppUtils.getString(R.string.market_text_please_login_to_continue), new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                if (mBaseActivity == null) {
                    return;
                }
                Intent intent = new Intent(mBaseActivity, LoginOrCreateAccountActivity.class);
                // The login and create-account buttons open the same activity with the same
                // request code 1010. They differ only in screen_type, 0 for login and 1 for create
                // account.
                intent.putExtra("screen_type", 0);
                intent.putExtra("default_tab", 0);
                mBaseActivity.openOtherActivityForResult(intent, 1010);

            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                if (mBaseActivity == null) {
                    return;
                }
                Intent intent = new Intent(mBaseActivity, LoginOrCreateAccountActivity.class);
                intent.putExtra("screen_type", 1);
                intent.putExtra("default_tab", 0);
                mBaseActivity.openOtherActivityForResult(intent, 1010);
            }

            // Cancel and continue-without-account just close the dialog, with no other action.
            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {

            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isAgreeTerms) {
            }
        });
        dialog.showDialog(mBaseActivity.getSupportFragmentManager());
    }

    /**
     * Runs on the main thread because it changes a view. With no author bound or no chat view, it
     * unregisters and receives no further logins. Otherwise it applies the same chat rule as
     * bindView using the freshly cached store id: if the new user's store id equals the author's
     * user id, chat is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (mAuthor == null || mBtnChat == null) {
            EventBus.getDefault().unregister(this);
            return;
        }
        if (mAuthor.getUserId() == getStoreId()) {
            mBtnChat.setVisibility(View.GONE);
        } else {
            if (mAuthor.getHideChat()) {
                mBtnChat.setVisibility(View.GONE);
            } else {
                mBtnChat.setVisibility(View.VISIBLE);
            }
        }
    }
}
