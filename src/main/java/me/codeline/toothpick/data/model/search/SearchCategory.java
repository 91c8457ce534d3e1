package me.codeline.toothpick.data.model.search;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.bindings.ItemViewModel;

/**
 * A tab of the search screen: a product category with the search index (Algolia or Meilisearch)
 * whose products it lists, and the filters that narrow that index to it.
 */
public class SearchCategory implements Serializable, ItemViewModel {
    private static final long serialVersionUID = 4520927304729571052L;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("index_name")
    private String indexName;
    @SerializedName("filters")
    private String filters;
    /**
     * Whether the tab is the selected one; not part of the server's data.
     */
    private transient ObservableBoolean selection;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getFilters() {
        return filters;
    }

    /**
     * Created lazily because Java serialization and Gson both skip the transient field, so it is
     * null on any deserialized instance; it then starts unselected.
     */
    public ObservableBoolean getSelection() {
        if (selection == null) {
            selection = new ObservableBoolean(false);
        }
        return selection;
    }

    public void setSelected(boolean selected) {
        getSelection().set(selected);
    }

    @Override
    public String getLabel(Context context) {
        // The context is not used; the label is always the name.
        return name;
    }

    @Override
    public ObservableBoolean getLoading() {
        // Reports the selection flag, not a separate state; both getters return the same object.
        return getSelection();
    }

    @Override
    public String getMessage() {
        return name;
    }
}
