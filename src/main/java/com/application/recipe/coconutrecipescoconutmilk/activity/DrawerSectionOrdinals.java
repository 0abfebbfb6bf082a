/*
 * Maps each DrawerSection ordinal to a fixed number: Main 1, Support 2, SuggestedApp 3. A constant
 * missing at run time raises NoSuchFieldError, which is caught and skipped, leaving its slot at 0.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

class DrawerSectionOrdinals {
    static final int[] valuesCustomOrdinals;

    static {
        valuesCustomOrdinals = new int[FragmentDrawer.DrawerSection.values().length];
        try {
            valuesCustomOrdinals[FragmentDrawer.DrawerSection.Main.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            valuesCustomOrdinals[FragmentDrawer.DrawerSection.Support.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            valuesCustomOrdinals[FragmentDrawer.DrawerSection.SuggestedApp.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
