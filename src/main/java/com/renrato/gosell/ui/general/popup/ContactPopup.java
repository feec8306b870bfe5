/*
 * A contact popup with phone, Zalo and email buttons plus two close buttons. The host calls
 * bindView to show only the channels that have a value, and setListener to handle closing. A
 * contact tap first asks the host to close, then starts a dial, view or send-to intent built from
 * the stored value. The popup consumes all touches, and the next-time button is tinted with the
 * theme's primary color.
 */
package com.renrato.gosell.ui.general.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;


public class ContactPopup extends RelativeLayout {
    private CallBackListener listener;

    @BindView(R.id.popup_contact_btn_close)
    RelativeLayout btnClose;
    @BindView(R.id.popup_contact_btn_next_time)
    LinearLayout btnNextTime;
    @BindView(R.id.popup_contact_btn_phone)
    LinearLayout btnPhone;
    @BindView(R.id.popup_contact_btn_email)
    LinearLayout btnEmail;
    @BindView(R.id.popup_contact_btn_zalo)
    LinearLayout btnZalo;
    @BindView(R.id.popup_contact_stack_group)
    LinearLayout stackGroup;

    /**
     * The values stay empty until bindView stores a non-empty one. A later empty argument hides
     * the button but does not clear the value stored earlier.
     */
    private String phone = "";
    private String zalo = "";
    private String email = "";


    public ContactPopup(Context context) {
        super(context);
    }

    public ContactPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ContactPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ContactPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_contact, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // Consume all touches so they don't reach the views behind the popup
        setOnTouchListener((view1, motionEvent) -> true);


        btnClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {closePopup();}
        });

        btnNextTime.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {closePopup();}
        });

        btnPhone.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The host is told to close before the dialer or other app is launched.
                closePopup();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
        });

        btnZalo.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                closePopup();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://zalo.me/" + zalo));
                context.startActivity(intent);
            }
        });

        btnEmail.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                closePopup();
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                context.startActivity(intent);

            }
        });


        // SRC_ATOP recolors the button background's drawn pixels with the primary color and keeps
        // its shape.
        btnNextTime.getBackground().setColorFilter(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * All three strings must be non-null, since length() is called on each. A channel is shown and
     * stored only when its value is non-empty, and each shown channel adds 1 to stack. For
     * example, phone "123", zalo "" and email "a@b" show two buttons, hide Zalo, and give stack 2.
     */
    public void bindView(BaseActivity baseActivity, String phone, String zalo, String email) {
        int stack = 0;

        if (phone.length() > 0) {
            stack++;
            this.phone = phone;
            btnPhone.setVisibility(VISIBLE);
        } else {
            btnPhone.setVisibility(GONE);
        }

        if (zalo.length() > 0) {
            stack++;
            this.zalo = zalo;
            btnZalo.setVisibility(VISIBLE);
        } else {
            btnZalo.setVisibility(GONE);
        }

        if (email.length() > 0) {
            stack++;
            this.email = email;
            btnEmail.setVisibility(VISIBLE);
        } else {
            btnEmail.setVisibility(GONE);
        }


        // The row's weight sum equals the number of visible buttons. When all three are empty it
        // is 0, which LinearLayout treats as "sum the children's weights".
        stackGroup.setWeightSum(stack);
    }

    public interface CallBackListener {
        void onExitClick();
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    private void closePopup() {
        if (listener != null) {
            listener.onExitClick();
        }
    }
}
