/*
 * Walks the keys of the map that zzer.a returns for the given source and yields each key as a
 * plain Object; removal is refused.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzer;

import java.util.Iterator;

/**
 * Iterates over the keys of the map held by a {@link zzer}.
 */
public final class KeySetIterator implements Iterator {
    public final zzer source;
    public Iterator<String> keyIterator;

    public KeySetIterator(zzer eventParams) {
        this.source = eventParams;
        // The key iterator is created once here, and each hasNext and next call delegates to it.
        keyIterator = zzer.a(source).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        return keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
