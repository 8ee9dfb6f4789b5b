/*
 * Gson fills these fields by name from the categories answer; a list is null when its key is
 * missing. Only name and image have getters, so id is reached through the public field.
 */
package unnamed;

import java.util.List;

public class CategoryResponse {
    public List<Category> categories;
    public List<Language> languages;

    public List<Category> getCategories() {
        return categories;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public static class Category {
        public int id;
        public String name;
        public String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public static class Language {
        public int id;
        public String name;

        public String getName() {
            return name;
        }
    }
}
