package com.renrato.gosell.theme.home;

import androidx.recyclerview.widget.DiffUtil;

import com.renrato.gosell.theme.ThemeComponent;
import com.renrato.gosell.theme.schema.ThemeSchemaCollection1;
import com.renrato.gosell.theme.schema.ThemeSchemaMenu;
import com.renrato.gosell.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeThemeAdapterDiffUtilCallback extends DiffUtil.Callback {
	private List<ThemeComponent> oldComponents = new ArrayList<>();
	private List<ThemeComponent> newComponents = new ArrayList<>();
	
	/**
	 * The old list must be non-null, and a null new list counts as empty. Both are copied, so
	 * clearing the adapter's list afterwards does not change the diff.
	 */
	public HomeThemeAdapterDiffUtilCallback(List<ThemeComponent> old, List<ThemeComponent> new1) {
		oldComponents.addAll(old);
		if (new1 != null) {
			newComponents.addAll(new1);
		}
	}
	
	@Override
	public int getOldListSize() {
		return oldComponents.size();
	}

	@Override
	public int getNewListSize() {
		return newComponents.size();
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		if (oldComponents.size() >= oldItemPosition && newComponents.size() >= newItemPosition) {
			return are2ComponentTheSame(oldComponents.get(oldItemPosition), newComponents.get(newItemPosition));
		}
		return false;
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		if (oldComponents.size() >= oldItemPosition && newComponents.size() >= newItemPosition) {
			// Asked only for the same item, so only the data is left to compare.
			return AppUtils.compareTwoObjects(oldComponents.get(oldItemPosition).getData(), newComponents.get(newItemPosition).getData());
		}
		return false;
	}
	
	private boolean are2ComponentTheSame(ThemeComponent component, ThemeComponent component1) {
		// Collection and menu components are always treated as changed
		if (component.getData() instanceof ThemeSchemaCollection1[] || component.getData() instanceof ThemeSchemaMenu[] ) {
			return false;
		}
		
		// A matching component code counts as the same item, and areContentsTheSame then compares
		// the data. Otherwise the key is id + "/" + title, for example id 5 and title "Banner" give
		// "5/Banner". Only when the keys match is the data compared.
		if (component.getComponentCode().equals(component1.getComponentCode())) {
			return true;
		} else if ((component.getComponentId() + "/" + component.getComponentTitle()).equals(component1.getComponentId() + "/" + component1.getComponentTitle())) {
			return AppUtils.compareTwoObjects(component.getData(), component1.getData());
		}
		
		return false;
	}
}
