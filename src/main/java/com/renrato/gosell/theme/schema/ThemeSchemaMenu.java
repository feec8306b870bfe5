package com.renrato.gosell.theme.schema;

import com.renrato.gosell.theme.ThemeSchema;

/**
 * One menu entry of a theme component.
 */
public class ThemeSchemaMenu extends ThemeSchema {
}
