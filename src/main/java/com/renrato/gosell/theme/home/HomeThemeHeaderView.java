/*
 * Base for a collapsing home header. It inflates a subclass layout whose root is an AppBarLayout,
 * adds it to the given coordinator layout, binds views with ButterKnife and calls initView. Offset
 * changes become a progress value, from 1 when fully expanded to 0 when collapsed, which goes to
 * the subclass and to an optional listener. Subclasses that set a positive
 * bannerAutoScrollTimerPeriod can also start a repeating timer that calls onTimerTick on the main
 * thread.
 */
package com.renrato.gosell.theme.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.renrato.gosell.theme.ThemeComponent;
import com.renrato.gosell.theme.ThemeSchema;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.home.model.GSStoreInfoModel;
import com.renrato.gosell.ui.widget.CustomCoordinatorLayout;
import com.renrato.gosell.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

public abstract class HomeThemeHeaderView implements AppBarLayout.OnOffsetChangedListener {
	public interface ScrollProgressListener {
		void onScrollProgress(float progress);
	}
	
	/**
	 * Starts at -1 so that the first offset callback, usually 0, is not skipped as unchanged.
	 */
	protected int curOffset = -1;
	protected float progress;
	/**
	 * When true, every offset callback recomputes progress, even if the offset has not changed.
	 */
	protected boolean isKeepRefresh = false;
	protected BaseActivity mBaseActivity;
	protected AppBarLayout mAppBarLayout;
	protected ThemeComponent mThemeComponent;
	protected ThemeSchema mData;
	private ScrollProgressListener scrollProgressListener;
	/**
	 * Period in milliseconds; any value of 0 or less keeps the timer from starting.
	 */
	protected long bannerAutoScrollTimerPeriod = -1;
	private Disposable timer;
	
	public HomeThemeHeaderView(BaseActivity activity, CustomCoordinatorLayout parent, ThemeComponent component) {
		mBaseActivity = activity;
		mThemeComponent = component;
		
		// Any exception from inflating, the cast, binding or initView is only logged, which leaves
		// the header partly set up.
		try {
			if (parent != null && parent.getContext() != null) {
				mAppBarLayout = (AppBarLayout) LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
				parent.addView(mAppBarLayout);
				
				mAppBarLayout.addOnOffsetChangedListener(this);
			}
			
			ButterKnife.bind(this, mAppBarLayout);
			
			initView();
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
	}
	
	/**
	 * The root of this layout must be an AppBarLayout because of the cast in the constructor.
	 */
	protected abstract int getLayoutId();
	
	/**
	 * Runs inside this constructor, so a subclass's own field initializers have not run yet.
	 */
	protected abstract void initView();
	
	public abstract void updateInfo(GSStoreInfoModel data);

	public abstract void updateUserInfo(GoSellUser user);
	
	
	protected void startBannerAutoScrollTimer() {
		// Stopping first means a restart never leaves two timers ticking.
		stopBannerAutoScrollTimer();
		
		if (bannerAutoScrollTimerPeriod > 0) {
			// interval emits its first tick one period after subscribing, then one every period,
			// delivered on the main thread.
			timer = Observable.interval(bannerAutoScrollTimerPeriod, TimeUnit.MILLISECONDS)
			                  .timeInterval()
			                  .subscribeOn(Schedulers.io())
			                  .observeOn(AndroidSchedulers.mainThread())
			                  .subscribe(new Consumer<Timed<Long>>() {
				                  @Override
				                  public void accept(Timed<Long> longTimed) throws Exception {
					                  onTimerTick();
				                  }
			                  });
		}
	}
	
	protected void stopBannerAutoScrollTimer() {
		if (timer != null && !timer.isDisposed()) {
			timer.dispose();
		}
	}
	
	/**
	 * Called on the main thread once per timer period.
	 */
	protected abstract void onTimerTick();
	
	protected abstract void onScrollProgress(float progress);
	
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// Repeated callbacks with the same offset are ignored unless keep-refresh is on.
		if (verticalOffset != curOffset || isKeepRefresh) {
			curOffset = verticalOffset;
			
			int totalScrollRange = appBarLayout.getTotalScrollRange();
			// For example, a total scroll range of 200 and an offset of -50 give 1 - 50/200 =
			// 0.75, and an offset of -200 gives 0.
			progress = 1.0f - Math.abs(verticalOffset) / (float) totalScrollRange;
			
			onScrollProgress(progress);
			
			if (scrollProgressListener != null) {
				scrollProgressListener.onScrollProgress(progress);
			}
		}
	}
	
	public void removeFromParent() {
		if(mAppBarLayout != null) {
			((ViewGroup) mAppBarLayout.getParent()).removeView(mAppBarLayout);
		}
	}
	
	public void setScrollProgressListener(ScrollProgressListener scrollProgressListener) {
		this.scrollProgressListener = scrollProgressListener;
	}
	
	/**
	 * The constructor already registers this listener, so this is meant to follow
	 * removeOnOffsetChangedListener.
	 */
	public void addOnOffsetChangedListener() {
		if (mAppBarLayout != null) {
			mAppBarLayout.addOnOffsetChangedListener(this);
		}
	}
	
	public void removeOnOffsetChangedListener() {
		if (mAppBarLayout != null) {
			mAppBarLayout.removeOnOffsetChangedListener(this);
		}
	}
	
	public void toggleAppBarLayout() {
		if (mAppBarLayout != null) {
			// Snaps to the nearer state with animation, for example progress 0.6 expands the bar
			// and 0.4 collapses it.
			mAppBarLayout.setExpanded(progress >= 0.5, true);
		}
	}
	
	public void setKeepRefresh(boolean keepRefresh) {
		isKeepRefresh = keepRefresh;
	}
}
