/*
 * Shows a two-level category list built on an expandable adapter. setData wraps each term as a
 * level-2 group that carries its child terms as level-3 entries. A group starts expanded only when
 * its id matches the selected level-2 term. Row types are told apart by object class: group
 * wrappers are type 1 and bare terms are type 2. Each type gets a view holder that receives the
 * listener and that level's selected term. The selections and the listener should therefore be set
 * before setData and before rows are created.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import com.renrato.gosell.ui.general.model.TermModel;
import com.renrato.gosell.ui.general.viewholder.ListCategoryLV2;
import com.renrato.gosell.ui.general.viewholder.ListCategoryLV2ViewHolder;
import com.renrato.gosell.ui.general.viewholder.ListCategoryLV3ViewHolder;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class ListCategoryLV23Adapter extends BaseExpandableAdapter {

    public interface OnSubCategoryItemSelected {
        void onSubCategorySelectedLV2(TermModel termModel, int positionInList);
        void onSubCategorySelectedLV3(TermModel termModel);
    }

    private final int ITEM_TYPE_LV2 = 1;
    private final int ITEM_TYPE_LV3 = 2;

    private OnSubCategoryItemSelected listener;

    private TermModel mItemSelectedLV2;
    private TermModel mItemSelectedLV3;

    /**
     * The list is passed straight to the base adapter, which treats its entries as the top-level
     * items.
     */
    public ListCategoryLV23Adapter(List dataItems) {
        super(dataItems);
    }

    @Override
    public AbstractAdapterItem<Object> getItemView(Object type) {
        // Each holder receives the listener and selection current at creation time. Holders made
        // earlier keep the values they were given. An unknown type yields null.
        switch ((int) type){
            case ITEM_TYPE_LV2:
                return new ListCategoryLV2ViewHolder(listener, mItemSelectedLV2);
            case ITEM_TYPE_LV3:
                return new ListCategoryLV3ViewHolder(listener, mItemSelectedLV3);
            default:
                return null;
        }
    }

    @Override
    public Object getItemViewType(Object t) {
        // The wrapper is checked first, so only bare TermModel objects (the level-3 children) get
        // type 2. Anything else gets -1.
        if (t instanceof ListCategoryLV2) {
            return ITEM_TYPE_LV2;
        } else if (t instanceof TermModel) {
            return ITEM_TYPE_LV3;
        }else {
            return -1;
        }
    }

    /**
     * Builds a fresh wrapper list each call, so earlier expand states are not carried over. Only
     * the group whose id matches mItemSelectedLV2 starts expanded. With no selected level-2 term,
     * all groups start collapsed.
     */
    public void setData(List<TermModel> list) {
        List<Object> categoryLV2List = new ArrayList<>();
        for (int i = 0 ; i < list.size(); i++){
            ListCategoryLV2 categoryLV2 = new ListCategoryLV2();
            categoryLV2.setName(list.get(i).getDisplayName());
            categoryLV2.setTermsLV2(list.get(i));
            categoryLV2.setLstTermsLV3(list.get(i).getChildren());
            if (mItemSelectedLV2 != null && mItemSelectedLV2.getId() == list.get(i).getId()) {
                categoryLV2.setExpanded(true);
            } else {
                categoryLV2.setExpanded(false);
            }
            categoryLV2List.add(categoryLV2);
        }
        updateData(categoryLV2List);
    }

    public void setListener(OnSubCategoryItemSelected listener) {
        this.listener = listener;
    }

    public void setItemSelectedLV3(TermModel term) {
        mItemSelectedLV3 = term;
    }

    public void setItemSelectedLV2(TermModel term) {
        mItemSelectedLV2 = term;
    }
}
