package unnamed;

/**
 * Marks the app's screens (activities and fragments) that show content.
 */
public interface ScreenFragment {
}
