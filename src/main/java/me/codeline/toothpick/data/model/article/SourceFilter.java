/*
 * Holds the article source ids picked as a filter, as a mutable list of boxed ints.
 */
package me.codeline.toothpick.data.model.article;

import java.io.Serializable;
import java.util.ArrayList;

public class SourceFilter implements Serializable {

    private static final long serialVersionUID = -4787460745881040871L;

    private ArrayList<Integer> sources = new ArrayList<>();

    public void addSource(int sourceId) {
        sources.add(sourceId);
    }

    public ArrayList<Integer> getSources() {
        return sources;
    }

    /**
     * The parameter is Object, so an int argument is boxed and removed by value. On [5, 7],
     * removeSource(7) removes 7, not the element at index 7.
     */
    public void removeSource(Object o) {
        this.sources.remove(o);
    }

    /**
     * Stores the caller's list itself, so the caller's later changes show up here.
     */
    public void setSources(ArrayList<Integer> sources) {
        this.sources = sources;
    }
}
