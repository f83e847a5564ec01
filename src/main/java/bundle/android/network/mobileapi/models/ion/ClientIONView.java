package bundle.android.network.mobileapi.models.ion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The city's interest categories.
 * JSON: {"client_id": 1, "title": "...", "image_url": "...", "categories": [{"id": 1, "name": "...",
 * "description": "...", "interests": [{"id": 10, "name": "..."}]}]}
 */
public class ClientIONView {

    @SerializedName("client_id")
    private int clientId;
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    private List<Category> categories;

    public int getClientId() {
        return clientId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Category> getCategories() {
        return categories;
    }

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
