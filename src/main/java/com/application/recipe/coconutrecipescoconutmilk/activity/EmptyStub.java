/*
 * Declares a package-private class with no members of its own.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

class EmptyStub {
}
