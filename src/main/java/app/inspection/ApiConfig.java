/*
 * Holds the service base URL and a search URL that starts with the same base.
 */
package app.inspection;

public class ApiConfig {
    public static String BASE_URL = "http://inspection.example/service/index.php/";
    public static String SEARCH_URL = "http://inspection.example/service/index.php/emisi/pencarian";
}
