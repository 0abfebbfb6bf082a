/*
 * Holds one recipe and converts it to and from a JSON object with short keys such as n, a, ins and
 * des. fromJson needs id, n and a; the other text fields fall back to empty strings, servings to
 * 0, and a missing array stays null. toJson writes the same keys, so its output can be read back
 * by fromJson.
 */
package com.application.recipe.coconutrecipescoconutmilk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe {

	/**
	 * Other classes in this package use this value to match recipes in favorites and in the
	 * shopping list.
	 */
	public int    			id;              	        
	public String       	name;            	    
	public String       	author;          	    
	public String        	instructions;               			
	public String[]         ingredients;     	        
	public String[]        	nutrition;       		  
	public String        	description;            	 
	public String          	cookTime;              	 
	public String           prepTime;              	 
	public String           steps;                   
	public String       	totalTime;               
	public String           image;                 	
	public String        	occasion;               	    
	public String        	rating;                 	  
	public int     			servings;           	   
	 public String[]        tags;                     
	public String           siteName;
	public String           photoFileNames;

	/**
	 * Invalid JSON text yields a new Recipe with id 0 and null fields instead of an exception.
	 */
	public static Recipe fromJsonString(String jsonText){
		try {
			JSONObject json = new JSONObject(jsonText);  
			return fromJson(json);
		} catch (JSONException e) { 
			e.printStackTrace();

		}
		return new Recipe();
	}

	public static Recipe fromJson(JSONObject jsonObject) {
		 
		Recipe recipe = new Recipe();

		// If id, n or a is missing, the outer catch stops parsing at that point. The recipe keeps
		// the fields set before it, and every later field stays null or 0.
		try { 

			recipe.id = jsonObject.getInt("id"); 

			recipe.name = jsonObject.getString("n"); 

			recipe.author = jsonObject.getString("a");

			try {
				recipe.instructions = jsonObject.getString("ins");

			} catch (JSONException e) {
				recipe.instructions = "";
			}
			try {
				recipe.description = jsonObject.getString("des");
			} catch (JSONException e) {
				recipe.description = "";
			}
			try {
				recipe.prepTime = jsonObject.getString("pt");
			} catch (JSONException e) {
				recipe.prepTime = "";
			}
			try {
				recipe.cookTime = jsonObject.getString("ct");
			} catch (JSONException e) {
				recipe.cookTime = "";
			}
			try {
				recipe.totalTime = jsonObject.getString("tt");
			} catch (JSONException e) {
				recipe.totalTime = "";
			}
			try {
				recipe.image = jsonObject.getString("i");

			} catch (JSONException e) { 
				recipe.image = "";
			}
			try {
				recipe.occasion = jsonObject.getString("o");

			} catch (JSONException e) { 
				recipe.occasion = "";
			}
			try {
				recipe.rating = jsonObject.getString("r");

			} catch (JSONException e) { 
				recipe.rating = "";
			}
			try {
				// A missing or non-numeric s gives 0 servings, which ShoppingListRecipe also
				// stores when its servings key is absent.
				recipe.servings = jsonObject.getInt("s");
			} catch (JSONException e) {
				recipe.servings = 0;
			}
			try {
				recipe.steps = jsonObject.getString("st");
			} catch (JSONException e) {
				recipe.steps = "";
			}
			try {
				recipe.siteName = jsonObject.getString("sn");
			} catch (JSONException e) {
				recipe.siteName = "";
			}
			try {
				recipe.photoFileNames = jsonObject.getString("ph");
			} catch (JSONException e) {
				recipe.photoFileNames = "";
			}

			try {
				JSONArray arr = jsonObject.getJSONArray("ing");
				recipe.ingredients = new String[arr.length()];
				for (int i = 0; i < arr.length(); i++) {
					// Each element is stored via toString, so a number such as 2 becomes the text
					// "2" rather than failing.
					recipe.ingredients[i] = arr.get(i).toString();
				}
			} catch (JSONException e) {
				// Null, not an empty array, marks a missing list, and toJson then leaves the ing
				// key out.
				recipe.ingredients = null;
			}
			
			try {
				JSONArray arr = jsonObject.getJSONArray("tags");
				recipe.tags = new String[arr.length()];
				for (int i = 0; i < arr.length(); i++) {
					recipe.tags[i] = arr.get(i).toString();
				}
			} catch (JSONException e) {
				recipe.tags = null;
			}
			try {
				JSONArray arr = jsonObject.getJSONArray("nut");
				recipe.nutrition = new String[arr.length()];
				for (int i = 0; i < arr.length(); i++) {
					recipe.nutrition[i] = arr.get(i).toString();
				}
			} catch (JSONException e) {
				recipe.nutrition = null;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return recipe;
	}

	/**
	 * Writes the same short keys fromJson reads. A null string field is left out, because putting
	 * a null value removes that key from the JSONObject.
	 */
	public JSONObject toJson() {

		JSONObject json = new JSONObject();
		try {
			// id and servings are always written, so a recipe whose parse failed early still emits
			// 0 for both.
			json.put("id", id);     
			json.put("n", name);        
			json.put("a", author);       
			json.put("ins", instructions);                    			
			json.put("des", description);           	
			json.put("ct", cookTime);                
			json.put("pt", prepTime);            	
			json.put("tt", totalTime);              	
			json.put("i", image);                    	
			json.put("o", occasion);              	
			json.put("r", rating);               	
			json.put("s", servings);                    			
			json.put("st", steps);                      			
			json.put("sn", siteName);
			json.put("ph", photoFileNames);
			
			// Arrays are written only when non-null, so a recipe read without ing, nut or tags
			// produces no such keys and reads back as null again.
			if (ingredients != null) {
				JSONArray ingredientsJson = new JSONArray();
				for (String s : ingredients) {
					ingredientsJson.put(s);
				} 
				json.put("ing", ingredientsJson);
			} 
			if (nutrition != null) {
				JSONArray nutritionJson = new JSONArray();
				for (String s : nutrition) {
					nutritionJson.put(s);
				} 
				json.put("nut", nutritionJson);
			} 
			if (tags != null) { 
				JSONArray tagsJson = new JSONArray();
				for (String s : tags) {
					tagsJson.put(s);
				} 
				json.put("tags", tagsJson);
			} 
		} catch (JSONException e) {

			// On a JSONException the partly filled object built so far is still returned.
			e.printStackTrace();
		}

		return json;
	}
}
