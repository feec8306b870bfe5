package com.renrato.gosell.theme.schema;

import com.renrato.gosell.theme.ThemeSchema;

/**
 * One product collection of a theme component.
 */
public class ThemeSchemaCollection1 extends ThemeSchema {
}
