package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

/**
 * The name of each filter group, by its place in the bar.
 */
class FilterGroupResolver {
    private static final String[] GROUPS = {"Favorite", "Winter", "Classic", "Sweet", "Lomo", "Movie", "Fade", "B&W",
            "Vintage", "Halo"};

    static String resolve(int position) {
        return position >= 0 && position < GROUPS.length ? GROUPS[position] : "";
    }
}
