/*
 * Runs two ApiManager requests off the caller's thread and hands back their results through
 * LiveData: an article list for a language id and source filter, and a list of Category2 sources
 * for an id. Each public getter creates a new MutableLiveData and Resource, passes both to a
 * Runnable task on the network-IO executor, and returns the LiveData at once. The task calls the
 * API with a callback that holds a reference to the task. That callback sets the success flag and
 * either the data or the error on the task's Resource, then posts it. The LiveData stays without a
 * value until the callback runs.
 */
package app.network;

import android.util.Log;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import app.api.payload.AppExecutors;
import app.network2.ApiManager;
import app.result.Resource;
import data.dto.Article;
import data.dto.Category2;
import me.codeline.library.core.manager.RequestManager.ResponseCallback;
import me.codeline.toothpick.data.model.article.ArticlesWrapper;
import me.codeline.toothpick.data.model.article.SourceFilter;
import me.codeline.toothpick.data.model.article.SourcesWrapper;

public class ArticleNetworkSource {
    private static final String TAG = "a";

    private static ArticleNetworkSource instance;
    private static final Object lock = new Object();

    final ApiManager api;
    private final AppExecutors executors;

    public ArticleNetworkSource(ApiManager api, AppExecutors executors) {
        this.executors = executors;
        this.api = api;
    }

    /**
     * The instance is built only while the static field is null; after that, the api and executors
     * passed to later calls have no effect and the first stored instance is returned.
     */
    public static ArticleNetworkSource getInstance(ApiManager api, AppExecutors executors) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (lock) {
                instance = new ArticleNetworkSource(api, executors);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    //***************get articles block start*******************

    public MutableLiveData<Resource<ArrayList<Article>>> getArticles(int languageId, SourceFilter filters) {
        MutableLiveData<Resource<ArrayList<Article>>> liveData = new MutableLiveData<>();
        Resource<ArrayList<Article>> resource = new Resource<>();
        // The LiveData is returned before the request starts, so observers get nothing until the
        // callback posts; postValue can be called from any thread, so posting works whatever
        // thread the API uses for its callback.
        executors.networkIO().execute(new ArticlesTask(this, languageId, filters, resource, liveData));

        return liveData;
    }

    /**
     * Both outcomes write into the same Resource created in getArticles and post that one object,
     * so an observer reads the success flag to tell whether data or error is set.
     */
    class ArticlesCallback implements ResponseCallback<ArticlesWrapper> {
        final ArticlesTask task;
        ArticlesCallback(ArticlesTask task) {
            this.task = task;
        }
        @Override
        public void onFailure(Exception e) {
            // Only the flag and the error are set here; the data field is left as it was, so
            // readers must check the flag first.
            task.resource.setSuccess(false);
            task.resource.setError(e);
            task.liveData.postValue(task.resource);
        }

        @Override
        public void onSuccess(ArticlesWrapper data) {
            task.resource.setSuccess(true);
            // The list returned by getData must be an ArrayList at runtime; otherwise the cast
            // throws inside the callback and nothing is posted to the LiveData.
            task.resource.setData((ArrayList<Article>) data.getData());
            task.liveData.postValue(task.resource);
        }

    }
    /**
     * Carries everything one request needs; resource and liveData are raw types so the callback
     * can store the list without generic checks, and id holds the language id given to
     * getArticles.
     */
    class ArticlesTask implements Runnable {
        final ArticleNetworkSource source;
        final int id;
        final SourceFilter filter;
        final Resource resource;
        final MutableLiveData liveData;



       ArticlesTask(ArticleNetworkSource source, int id, SourceFilter filters, Resource resource, MutableLiveData liveData) {
            this.source = source;
           this.id = id;
           this.filter = filters;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            // Runs on the executor thread; the task passes itself to the callback so the response
            // reaches this request's resource and liveData and no other.
            source.api.fetchArticles(id, filter, new ArticlesCallback(this));
        }
    }
    //***************get articles block end********************

    //***************get article source block start******************

    public MutableLiveData<Resource<ArrayList<Category2>>> getSources(int id) {
        MutableLiveData<Resource<ArrayList<Category2>>> liveData = new MutableLiveData<>();
        Resource<ArrayList<Category2>> resource = new Resource<>();
        // Same flow as getArticles without a filter; id is passed unchanged to
        // fetchArticleSources.
        executors.networkIO().execute(new SourcesTask(this, id, resource, liveData));

        return liveData;
    }


    class SourcesCallback implements ResponseCallback<SourcesWrapper> {
        final SourcesTask task;
        SourcesCallback(SourcesTask task) {
            this.task = task;
        }
        @Override
        public void onFailure(Exception e) {
            task.resource.setSuccess(false);
            task.resource.setError(e);
            task.liveData.postValue(task.resource);
        }

        @Override
        public void onSuccess(SourcesWrapper data) {
            task.resource.setSuccess(true);
            // As with articles, getData must return an ArrayList here or the cast fails and no
            // value is posted.
            task.resource.setData((ArrayList<Category2>) data.getData());
            task.liveData.postValue(task.resource);
        }

    }
    class SourcesTask implements Runnable {
        final ArticleNetworkSource source;
        final int id;
        final Resource resource;
        final MutableLiveData liveData;



        SourcesTask(ArticleNetworkSource source, int id, Resource resource, MutableLiveData liveData) {
            this.source = source;
            this.id = id;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            source.api.fetchArticleSources(id, new SourcesCallback(this));
        }
    }
    //***************get article source block end******************

}
