/*
 * Shows a list of reward coupons in a RecyclerView, styled as active or past according to the
 * RewardType fixed at construction. setRewards fills the adapter's own list, and onBindViewHolder
 * draws each row from it: the title, a quantity badge, an icon chosen by coupon type, the expiry
 * date and a use button. Tapping a row opens RewardDetailActivity with the reward, and tapping the
 * use button opens CartListingActivity with the coupon code. Both click handlers look the reward
 * up again by the position stored in the view tag at bind time.
 */
package com.renrato.gosell.ui.modules.rewards.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.shared.model.RewardModel;
import com.renrato.gosell.ui.general.enums.RewardType;
import com.renrato.gosell.ui.modules.rewards.RewardDetailActivity;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.CartListingActivity;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragment;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {
    /**
     * The adapter keeps its own list; setRewards copies entries into it instead of keeping the
     * caller's list.
     */
    private ArrayList<RewardModel> rewards = new ArrayList<>();
    private RewardType rewardType;

    public RewardAdapter(RewardType rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewards(List<RewardModel> rewards) {
        // A null argument leaves the list empty, so getItemCount returns 0.
        if (this.rewards.size() > 0) this.rewards.clear();
        if (rewards != null) {
            this.rewards.addAll(rewards);
        }
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        RewardModel reward = rewards.get(position);

        // A null entry gets no binding and no click listeners.
        if (reward != null) {
            holder.tvTitle.setText(reward.title);

            // The quantity badge has three cases. A reward limited to one hides the badge but
            // keeps its space. An unlimited reward shows an infinity icon with an empty count. Any
            // other reward shows a number. Each case sets visibility because holders are reused
            // between rows.
            if (reward.couponLimitToOne) {
                holder.tvQuantity.setVisibility(View.INVISIBLE);
            } else if (!reward.couponLimitedUsage) {
                holder.tvQuantity.setVisibility(View.VISIBLE);
                holder.tvQuantity.setText(holder.tvQuantity.getContext().getString(R.string.market_text_quantity_string,
                        ""));
                holder.tvQuantity.setCompoundDrawablesWithIntrinsicBounds(null
                        , null
                        , holder.tvQuantity.getContext().getResources().getDrawable(R.mipmap.ic_infinity)
                        , null);
            } else {
                holder.tvQuantity.setVisibility(View.VISIBLE);

                // Clears any infinity icon a recycled holder may still carry from an unlimited
                // reward.
                holder.tvQuantity.setCompoundDrawablesWithIntrinsicBounds(null
                        , null
                        , null
                        , null);

                // Active rewards show couponTotal and past ones show couponRemain; for example, an
                // active reward with couponTotal 5 fills the quantity string with "5".
                if (rewardType == RewardType.ACTIVE_REWARD) {
                    holder.tvQuantity.setText(holder.tvQuantity.getContext().getString(R.string.market_text_quantity_string,
                            String.valueOf(reward.couponTotal)));
                } else {
                    holder.tvQuantity.setText(holder.tvQuantity.getContext().getString(R.string.market_text_quantity_string,
                            String.valueOf(reward.couponRemain)));
                }
            }


            if (rewardType == RewardType.ACTIVE_REWARD) {

                // Only couponType "FREE_SHIPPING" gets the free-shipping icon; any other value,
                // null included, gets the coupon icon.
                if ("FREE_SHIPPING".equals(reward.couponType)) {
                    holder.ivIcon.setImageResource(R.drawable.ic_reward_active_free_ship);
                } else
                    holder.ivIcon.setImageResource(R.drawable.ic_reward_active_coupon);

                holder.tvUseNow.setVisibility(View.VISIBLE);

                holder.tvUseNow.setEnabled(true);
                holder.tvUseNow.setTextColor(holder.tvUseNow.getContext().getResources().getColor(R.color.color_0099f8));

                holder.tvQuantity.setBackground(holder.tvQuantity.getContext().getResources().getDrawable(R.drawable.bg_fd5878_corner_4));


                // The expiry text formats expiryDate with the format_date_at_time pattern and
                // inserts the result into reward_valid_till; the past branch repeats this step.
                holder.tvExpiryDate.setText(holder.tvExpiryDate.getContext().getString(R.string.reward_valid_till
                        , DateHelper.formatBookingDate(reward.expiryDate, holder.tvExpiryDate.getContext().getString(R.string.format_date_at_time))));
            } else {

                if ("FREE_SHIPPING".equals(reward.couponType)) {
                    holder.ivIcon.setImageResource(R.drawable.ic_reward_past_free_ship);
                } else
                    holder.ivIcon.setImageResource(R.drawable.ic_reward_past_coupon);

                holder.tvQuantity.setBackground(holder.tvQuantity.getContext().getResources().getDrawable(R.drawable.bg_c4c4c4_corner_4));


                // Past rewards keep the use button visible but disabled and labelled expired, so
                // the click listener set below does not fire for them.
                holder.tvUseNow.setEnabled(false);

                holder.tvUseNow.setText(holder.tvUseNow.getContext().getString(R.string.market_expired));
                holder.tvUseNow.setTextColor(holder.tvUseNow.getContext().getResources().getColor(R.color.color_c4c4c4));

                holder.tvUseNow.setVisibility(View.VISIBLE);

                holder.tvExpiryDate.setText(holder.tvExpiryDate.getContext().getString(R.string.reward_valid_till
                        , DateHelper.formatBookingDate(reward.expiryDate, holder.tvExpiryDate.getContext().getString(R.string.format_date_at_time))));

            }


            // The row position is stored in the tag and read back inside the listener, so the
            // reward is fetched from the list at tap time rather than captured here.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    int pos = (int) v.getTag();

                    Intent intent = new Intent(v.getContext(), RewardDetailActivity.class);
                    // The detail screen receives the reward under "REWARD", plus an
                    // "IsActiveReward" flag that tells it which style applies; RewardModel must be
                    // Parcelable or Serializable for this putExtra to compile.
                    intent.putExtra("IsActiveReward", rewardType == RewardType.ACTIVE_REWARD);
                    intent.putExtra("REWARD", rewards.get(pos));

                    v.getContext().startActivity(intent);
                }
            });

            holder.tvUseNow.setTag(position);
            holder.tvUseNow.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    int pos = (int) v.getTag();

                    Intent intent = new Intent(v.getContext(), CartListingActivity.class);

                    // "From" is the product tab when type is "COUPON" and the service tab
                    // otherwise. This checks type, while the icon choice uses couponType.
                    if ("COUPON".equals(rewards.get(pos).type)) {
                        intent.putExtra("From", MainTabCartFragment.TAB_PRODUCT);
                    } else
                        intent.putExtra("From", MainTabCartFragment.TAB_SERVICE);

                    // The cart screen receives the coupon code under "RewardCode" along with the
                    // tab chosen above.
                    intent.putExtra("RewardCode", rewards.get(pos).couponCode);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_reward_iv_reward_icon)
        ImageView ivIcon;
        @BindView(R.id.item_reward_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_reward_tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.item_reward_tv_expire_date)
        TextView tvExpiryDate;
        @BindView(R.id.item_reward_tv_use_now)
        TextView tvUseNow;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated fields to the views inside this row's layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
