package unnamed;

import java.util.Comparator;

/**
 * Orders elements by their natural ordering.
 * It requires each element to implement {@link Comparable}.
 */
public final class NaturalOrderComparator implements Comparator<Comparable> {
    /**
     * Compares two elements using the first element's comparison operation.
     *
     * @param key1 The first element
     * @param key2 The second element
     * @return A value representing the order.i.e. whether key1<key2,
     * key1==key2 or key1>key2.
     */
    @Override
    public int compare(Comparable key1, Comparable key2) {
        // A null key1 throws NullPointerException, and elements of unrelated types may throw
        // ClassCastException.
        return key1.compareTo(key2);
    }
}
