package app.sequences;

import java.util.Iterator;

import org.w3c.dom.Node;

import app.dom.NodeSiblingIterator;

/** A series read on demand, by kind: 1 a DOM node followed by its later siblings. */
public final class PlaylistSource implements Iterable<Node> {
    public final int kind;
    public final Node first;

    public PlaylistSource(int kind, Node first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public Iterator<Node> iterator() {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        NodeSiblingIterator iterator = new NodeSiblingIterator();
        iterator.nextNode = first;
        return iterator;
    }
}
