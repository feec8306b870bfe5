package com.renrato.gosell.theme;

/**
 * The data of a theme component, as a header reads it.
 */
public class ThemeSchema {
}
