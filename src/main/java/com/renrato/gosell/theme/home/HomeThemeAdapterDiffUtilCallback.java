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
	public HomeThemeAdapterDiffUtilCallback(List<ThemeComponent> oldItems, List<ThemeComponent> newItems) {
		oldComponents.addAll(oldItems);
		if (newItems != null) {
			newComponents.addAll(newItems);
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
			return areComponentsTheSame(oldComponents.get(oldItemPosition), newComponents.get(newItemPosition));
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
	
	private boolean areComponentsTheSame(ThemeComponent oldComponent, ThemeComponent newComponent) {
		// Collection and menu components are always treated as changed
		if (oldComponent.getData() instanceof ThemeSchemaCollection1[] || oldComponent.getData() instanceof ThemeSchemaMenu[] ) {
			return false;
		}
		
		// A matching component code counts as the same item, and areContentsTheSame then compares
		// the data. Otherwise the key is id + "/" + title, for example id 5 and title "Banner" give
		// "5/Banner". Only when the keys match is the data compared.
		if (oldComponent.getComponentCode().equals(newComponent.getComponentCode())) {
			return true;
		} else if ((oldComponent.getComponentId() + "/" + oldComponent.getComponentTitle()).equals(newComponent.getComponentId() + "/" + newComponent.getComponentTitle())) {
			return AppUtils.compareTwoObjects(oldComponent.getData(), newComponent.getData());
		}
		
		return false;
	}
}
