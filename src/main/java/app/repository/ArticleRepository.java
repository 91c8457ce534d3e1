package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.network.ArticleNetworkSource;
import app.result.Resource;
import data.dto.Article;
import data.dto.Category2;
import me.codeline.toothpick.data.model.article.SourceFilter;

/**
 * Process-wide holder for article calls; every method forwards straight to the network source.
 */
public class ArticleRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Article instance
    private static volatile ArticleRepository instance;
    // Remote data source
    private final ArticleNetworkSource api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the ArticleRepository class
    private ArticleRepository(ArticleNetworkSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * Only the first call's arguments are used; later calls get the same instance whatever they
     * pass. The method is synchronized, so the inner lock adds nothing.
     */
    public static synchronized ArticleRepository getInstance(ArticleNetworkSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new ArticleRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    // Public method to get the article
    public LiveData<Resource<ArrayList<Article>>> getArticles(int clinicId, SourceFilter filter) {
        // Return the article from the remote data source
        return api.getArticles(clinicId, filter);
    }

    /**
     * Returns the source categories from getSources, not a single article.
     */
    public LiveData<Resource<ArrayList<Category2>>> getArticle(int clinicId) {
        // Return the sources from the remote data source
        return api.getSources(clinicId);
    }
}
