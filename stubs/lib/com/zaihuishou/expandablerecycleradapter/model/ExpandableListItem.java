/*
 * Stand-in for the com.zaihuishou:expandablerecycleradapter library, which no registry here serves:
 * only the members the app uses.
 */
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

/**
 * An item of a BaseExpandableAdapter that holds child items, shown below it while it is expanded.
 */
public interface ExpandableListItem {

    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
