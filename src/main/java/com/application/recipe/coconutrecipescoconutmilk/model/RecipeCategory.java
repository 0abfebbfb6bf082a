/*
 * Summary of one recipe category built from a JSON object. Its recipes are loaded on demand from
 * the text ViewUtils.readText returns for categories/<fileName>.json, whose recipes array is
 * turned into Recipe objects.
 */
package com.application.recipe.coconutrecipescoconutmilk.model;

import com.application.recipe.coconutrecipescoconutmilk.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecipeCategory {
    public String fileName;
	public int id;
	public String image;
	public String name;
	public ArrayList<Recipe> recipes;
	public int recipeCount;

	public static RecipeCategory fromJson(JSONObject jsonObject) {

		RecipeCategory category = new RecipeCategory();

		// The keys are read in the order cn, cnu, crc, ci, filename, and the first missing one
		// stops parsing. For example, without ci both image and fileName stay null.
		try {

            category.name = jsonObject.getString("cn");

            category.id = jsonObject.getInt("cnu");

            category.recipeCount = jsonObject.getInt("crc");

            category.image = jsonObject.getString("ci");

            category.fileName = jsonObject.getString("filename");
		} catch (Exception e) {

			e.printStackTrace();
		}
		return category;
	}

	public void loadRecipes(){

		// fileName must be set, otherwise the path becomes categories/null.json.
		String text = ViewUtils.readText("categories/"+fileName + ".json");
		
		try { 
			JSONObject json = new JSONObject(text);
			JSONArray recipesJson = json.getJSONArray("recipes");
			// The list is created only after the text parses and has a recipes array, so a failed
			// load leaves recipes unchanged, which is null on a first load.
			recipes = new ArrayList<Recipe>();

			 
			for (int i = 0; i < recipesJson.length(); i++) {
				// An element that is not a JSON object is skipped with a logged trace rather than
				// ending the whole list.
				try {
					JSONObject recipeJson = recipesJson.getJSONObject(i);
					Recipe r = Recipe.fromJson(recipeJson);
					recipes.add(r);
				} catch (Exception e) { 

					e.printStackTrace();
				}
			}
		} catch (Exception e) { 

			e.printStackTrace();
		} 
	}
}
