/*
 * Gson model of a city's interest catalogue: a title and categories, each of which holds
 * interests. Getters return the parsed lists as they are, so a key absent from the JSON gives null
 * rather than an empty list.
 */
package bundle.android.network.mobileapi.models.ion;

import java.util.List;

/**
 * The city's interest categories.
 * JSON: {"title": "...", "categories": [{"id": 1, "name": "...",
 * "description": "...", "interests": [{"id": 10, "name": "..."}]}]}
 */
public class ClientIONView {

    private String title;
    private List<Category> categories;

    public String getTitle() {
        return title;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * One group of interests, with its own id, name and description.
     */
    public static class Category {
        private int id;
        private String name;
        private String description;
        private List<Interest> interests;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<Interest> getInterests() {
            return interests;
        }
    }

    /**
     * A single interest, known by id and name.
     */
    public static class Interest {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
