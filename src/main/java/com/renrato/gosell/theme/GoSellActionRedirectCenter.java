/*
 * Routes a destination type and a string value to a screen. clickWithDestination checks and parses
 * the value, then calls a private opener that builds an Intent for the target activity and adds
 * its extras. Each opener prefers the held BaseActivity and launches through
 * openOtherActivityWithAnimation; otherwise it falls back to the held Context with
 * FLAG_ACTIVITY_NEW_TASK, because a non-activity context has no task to join. With neither held,
 * it does nothing. The two held references are shared state set by the getInstance overloads and
 * cleared by release, so what gets launched from depends on which getInstance call came last.
 * markReadMessage also updates MainActivity's badge and tells the server a message was read.
 */
package com.renrato.gosell.theme;

import android.content.Context;
import android.content.Intent;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.activity.GeneralFragmentContainerActivity;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.modules.booking.service_detail.ServiceDetailActivity;
import com.renrato.gosell.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import com.renrato.gosell.ui.modules.flash_sale.FlashSaleCampaignActivity;
import com.renrato.gosell.ui.modules.product.MenuCollectionProductActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.CollapsibleMenuItem;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.utils.LogUtils;
import com.renrato.gosell.utils.StringUtils;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * Process-wide singleton that turns a destination type and value into an activity launch. It
 * launches from the last BaseActivity it was given while that one is alive, and otherwise from the
 * last plain Context.
 */
public class GoSellActionRedirectCenter {
    /**
     * These strings are the only values clickWithDestination's switch matches; any other
     * destination type is ignored.
     */
    public static final String DESTINATION_PAGE = "PAGE";
    public static final String DESTINATION_PRODUCT = "PRODUCT";
    public static final String DESTINATION_BOOKING = "BOOKING";
    public static final String DESTINATION_COLLECTION = "COLLECTION";
    public static final String DESTINATION_URL = "URL";
    public static final String DESTINATION_SERVICE = "SERVICE";
    public static final String DESTINATION_FLASH_SALE = "FLASH_SALE";

    /**
     * Openers check mBaseActivity first and only use context when the activity is null.
     */
    private BaseActivity mBaseActivity;
    private Context context;
    private static GoSellActionRedirectCenter instance;

    /**
     * Always overwrites the held activity, even with null, while leaving the held context
     * untouched.
     */
    public static GoSellActionRedirectCenter getInstance(BaseActivity baseActivity) {
        if (instance == null) {
            instance = new GoSellActionRedirectCenter();
        }
        instance.mBaseActivity = baseActivity;
        return instance;
    }

    /**
     * A BaseActivity replaces the held activity and any other Context replaces the held context.
     * The activity is not cleared here, so until it is destroyed, later launches still start from
     * it.
     */
    public static GoSellActionRedirectCenter getInstance(Context context) {
        if (instance == null) {
            instance = new GoSellActionRedirectCenter();
        }
        // A null context is not a BaseActivity, so passing null clears the held context and keeps
        // the held activity.
        if (context instanceof BaseActivity) {
            instance.mBaseActivity = (BaseActivity) context;
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * Called when an activity is destroyed, so the held activity is let go and no longer used.
     */
    public static void release(BaseActivity baseActivity) {
        // Compared by identity, so destroying an older activity does not clear a newer one that
        // has already replaced it.
        if (instance != null && instance.mBaseActivity == baseActivity) {
            instance.mBaseActivity = null;
        }
    }

    public void markReadMessage(String messageId, int unreadMessageCount) {
        // The badge is reset to 0 and then set to one less than the given count. For example, a
        // count of 5 shows 4, while 0 or a negative count leaves it at 0. This only happens when
        // the held activity is a MainActivity.
        if (mBaseActivity != null && mBaseActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mBaseActivity;
            mainActivity.showNotificationBadge(0);
            if (unreadMessageCount > 0) {
                mainActivity.showNotificationBadge(unreadMessageCount - 1);
            }
        }
        // The server call runs whether or not a badge was updated, and both its result and any
        // error are ignored.
        GoSellApi.getMarketService().markOneAsRead(messageId).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<String>>() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void clickWithDestination(String title, String destinationType, String destinationValue) {
        LogUtils.d(String.format("clickWithDestination -> title: %s | destinationType: %s | destinationValue: %s", title, destinationType, destinationValue));
        // Empty values stop here before the switch. destinationType must be non-null, because a
        // switch on a null String throws NullPointerException.
        if(StringUtils.isEmpty(destinationValue)) {
            return;
        }
        switch (destinationType) {
            case GoSellActionRedirectCenter.DESTINATION_PAGE:
                openPage(title, destinationValue);
                break;
            case GoSellActionRedirectCenter.DESTINATION_PRODUCT:
                // -1 means not parsed. Only a positive product id opens the detail screen. Worked
                // cases: "12-34" gives 12 and 34; "12-34-56" gives 12 and 34 and ignores the rest;
                // "12" gives 12 with no variation; "-5" splits into "" and "5", and
                // Long.valueOf("") throws, so the id stays -1 and nothing opens.
                long productId = -1;
                long variationModelId = -1;
                try {
                    // Value is either "<productId>" or "<productId>-<variationModelId>"
                    if (destinationValue.contains("-")) {
                        String[] splitData = destinationValue.split("-");
                        if (splitData.length > 0) {
                            productId = Long.valueOf(splitData[0]);
                        }
                        if (splitData.length > 1) {
                            variationModelId = Long.valueOf(splitData[1]);
                        }
                    } else {
                        productId = Long.valueOf(destinationValue);
                    }
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
                if (productId > 0) {
                    openProductDetail(productId, variationModelId);
                }
                break;
            case GoSellActionRedirectCenter.DESTINATION_BOOKING:
                // A non-numeric value makes Long.valueOf throw before any screen opens. The
                // exception is only logged, and the service and collection cases below behave the
                // same way.
                try {
                    openBookingDetail(Long.valueOf(destinationValue));
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
                break;
            case GoSellActionRedirectCenter.DESTINATION_SERVICE:
                try {
                    openServiceDetail(Long.valueOf(destinationValue));
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
                break;
            case GoSellActionRedirectCenter.DESTINATION_COLLECTION:
                try {
                    openProductsActivityWithoutMenuCollection(title, Long.valueOf(destinationValue));
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
                break;
            case GoSellActionRedirectCenter.DESTINATION_FLASH_SALE:
                // The value is passed on unparsed and is used as the selected date.
                openFlashSalePage(destinationValue);
                break;
            case GoSellActionRedirectCenter.DESTINATION_URL:
                openWebPage(title, destinationValue);
                break;
            default:
                break;
        }
    }

    public void navigateToDestination(String redirectUrlEnc) {
    }

    /**
     * Picks service or product routing from the item type and reuses clickWithDestination. A
     * product opened this way never carries a variation, and an id of 0 or less opens nothing for
     * a product.
     */
    public void openProductOrServiceDetail(GSProductModel product) {
        if (product == null) {
            return;
        }
        if ("SERVICE".equals(product.getItemType())) {
            clickWithDestination(product.getName(), GoSellActionRedirectCenter.DESTINATION_SERVICE, String.valueOf(product.getId()));
        } else {
            clickWithDestination(product.getName(), GoSellActionRedirectCenter.DESTINATION_PRODUCT, String.valueOf(product.getId()));
        }
    }

    /**
     * Returns silently when the url is null or empty, or when neither an activity nor a context is
     * held.
     */
    private void openWebPage(String title, String url){
        if (url != null && url.length() > 0 && (mBaseActivity != null || context != null)) {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, GeneralFragmentContainerActivity.class);
            } else {
                intent = new Intent(context, GeneralFragmentContainerActivity.class);
            }
            intent.putExtra(GeneralFragmentContainerActivity.PARAM_DATA, url);
            intent.putExtra(GeneralFragmentContainerActivity.PARAM_DATA_TITLE, title);
            // openPage sends the same extras with ACTION_OPEN_PAGE, so this value is all that tells
            // the container a URL from a section.
            intent.putExtra(GeneralFragmentContainerActivity.ACTION_WHEN_OPEN, GeneralFragmentContainerActivity.ACTION_OPEN_URL);

            if(mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Builds the same extras as openWebPage, except that the action is ACTION_OPEN_PAGE and the
     * data is a section id.
     */
    private void openPage(String title, String sectionId) {
        if (sectionId != null && sectionId.length() > 0 && (mBaseActivity != null || context != null)) {
            Intent intent;
            if (mBaseActivity != null) {
                intent = new Intent(mBaseActivity, GeneralFragmentContainerActivity.class);
            } else {
                intent = new Intent(context, GeneralFragmentContainerActivity.class);
            }
            intent.putExtra(GeneralFragmentContainerActivity.PARAM_DATA, sectionId);
            intent.putExtra(GeneralFragmentContainerActivity.PARAM_DATA_TITLE, title);
            intent.putExtra(GeneralFragmentContainerActivity.ACTION_WHEN_OPEN, GeneralFragmentContainerActivity.ACTION_OPEN_PAGE);
            if(mBaseActivity != null) {
                mBaseActivity.openOtherActivityWithAnimation(intent);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Unlike the other openers, the null and empty checks were already done by the caller, so only
     * the launch source is checked here.
     */
    private void openProductDetail(long productId, long variationModelId) {
        if (mBaseActivity == null && context == null) {
            return;
        }
        Intent intent;
        if (mBaseActivity != null) {
            intent = new Intent(mBaseActivity, ItemDetailsActivity.class);
            // "From" is only sent when launching from an activity. Its value is Class.toString, so
            // it reads "class " followed by the full class name.
            intent.putExtra("From", mBaseActivity.getClass().toString());
        } else {
            intent = new Intent(context, ItemDetailsActivity.class);
        }
        intent.putExtra("Detail_ItemId", productId);
        // The variation extra is left out entirely, rather than sent as -1, when no positive id
        // was parsed.
        if (variationModelId > 0) {
            intent.putExtra("Detail_VariationModeId", variationModelId);
        }
        if(mBaseActivity != null) {
            mBaseActivity.openOtherActivityWithAnimation(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openServiceDetail(long serviceId) {
        if (mBaseActivity == null && context == null) {
            return;
        }
        Intent intent;
        if (mBaseActivity != null) {
            intent = new Intent(mBaseActivity, ServiceDetailActivity.class);
            intent.putExtra("From", mBaseActivity.getClass().toString());
        } else {
            intent = new Intent(context, ServiceDetailActivity.class);
        }
        // Uses the same Detail_ItemId key as product detail but never sends a variation.
        intent.putExtra("Detail_ItemId", serviceId);
        if(mBaseActivity != null) {
            mBaseActivity.openOtherActivityWithAnimation(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openProductsActivityWithoutMenuCollection(String title, long collectionId) {
        if (mBaseActivity == null && context == null) {
            return;
        }
        Intent intent;
        if (mBaseActivity != null) {
            intent = new Intent(mBaseActivity, MenuCollectionProductActivity.class);
        } else {
            intent = new Intent(context, MenuCollectionProductActivity.class);
        }

        // Wraps only the collection id and title in a menu item, so the product list can show a
        // collection without being reached from a menu. HideFilterMenu is always sent as true.
        CollapsibleMenuItem item = new CollapsibleMenuItem();
        item.setCollectionId(collectionId);
        item.setName(title);

        intent.putExtra("HideFilterMenu", true);
        intent.putExtra("SELECTED_MENU", item);
        if(mBaseActivity != null) {
            mBaseActivity.openOtherActivityWithAnimation(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openBookingDetail(long bookingId) {
        if (mBaseActivity == null && context == null) {
            return;
        }
        Intent intent;
        if (mBaseActivity != null) {
            intent = new Intent(mBaseActivity, ServiceBookingHistoryDetailActivity.class);
        } else {
            intent = new Intent(context, ServiceBookingHistoryDetailActivity.class);
        }

        // Sent as a long extra, so the receiving screen must read BOOKING_ID as a long.
        intent.putExtra("BOOKING_ID", bookingId);
        if(mBaseActivity != null) {
            mBaseActivity.openOtherActivityWithAnimation(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openFlashSalePage(String dateSelected) {
        // The local copy decides which context the Intent is built from, while the launch branch
        // below reads the field again.
        BaseActivity sourceActivity = mBaseActivity;
        if (sourceActivity == null && context == null) {
            return;
        }
        Intent intent;
        if (sourceActivity != null) {
            intent = new Intent(sourceActivity, FlashSaleCampaignActivity.class);
        } else {
            intent = new Intent(context, FlashSaleCampaignActivity.class);
        }
        // Only emptiness was checked earlier, so any string the server sends arrives here
        // unchanged as SELECTED_DATE.
        intent.putExtra("SELECTED_DATE", dateSelected);
        if(mBaseActivity != null) {
            mBaseActivity.openOtherActivityWithAnimation(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
