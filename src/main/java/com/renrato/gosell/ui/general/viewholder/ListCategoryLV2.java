/*
 * Model of a level-2 row for the expandable list library. It holds the row's display name and
 * term, the level-3 terms that the library lists as its children, and the expanded flag that the
 * library reads and sets.
 */
package com.renrato.gosell.ui.general.viewholder;

import com.renrato.gosell.ui.general.model.TermModel;
import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

/**
 * A level-2 category row of ListCategoryLV23Adapter; its children are the level-3 terms.
 */
public class ListCategoryLV2 implements ExpandableListItem {

    private String name;
    private TermModel termsLV2;
    /**
     * Returned as the child list; it stays null until setLstTermsLV3 is called.
     */
    private List<TermModel> lstTermsLV3;
    /**
     * Starts false, so a new row begins collapsed.
     */
    private boolean expanded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TermModel getTermsLV2() {
        return termsLV2;
    }

    public void setTermsLV2(TermModel termsLV2) {
        this.termsLV2 = termsLV2;
    }

    public void setLstTermsLV3(List<TermModel> lstTermsLV3) {
        this.lstTermsLV3 = lstTermsLV3;
    }

    @Override
    public List<?> getChildItemList() {
        return lstTermsLV3;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
