// Stand-in for Minecraft's BrewingRecipeRegistry (class_1845): the builder keeps the potion recipes given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1845 {
    public static class class_9665 { // Builder
        public record Recipe(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) { }
        public final List<Recipe> recipes = new ArrayList<>();
        public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) { recipes.add(new Recipe(input, ingredient, output)); } // registerPotionRecipe
    }
}
