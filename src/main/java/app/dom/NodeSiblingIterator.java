package app.dom;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.Node;

/** Walks a DOM node and the siblings after it, starting at nextNode. */
public final class NodeSiblingIterator implements Iterator<Node> {
    public Node nextNode;

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public Node next() {
        Node node = nextNode;
        if (node == null) {
            throw new NoSuchElementException();
        }
        nextNode = node.getNextSibling();
        return node;
    }
}
