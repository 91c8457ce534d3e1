/*
 * Provides one process-wide set of executors: a single-thread executor for disk work, so disk
 * tasks run one at a time in submission order, a three-thread pool for network work, and an
 * executor that posts to the main looper. The instance and its thread pools are built lazily on
 * the first getInstance call.
 */
package app.api.payload;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private static final Object lock = new Object();
    /**
     * Volatile so that the unlocked read in getInstance sees a fully built instance from any
     * thread.
     */
    private static volatile AppExecutors instance;
    private final Executor diskExecutor;
    private final Executor networkExecutor;
    private final Executor mainExecutor;
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();

    private AppExecutors(Executor diskExecutor, Executor networkExecutor, Executor mainExecutor){
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
    }

    public static AppExecutors getInstance(){
        if(instance==null){
            synchronized (lock){
                // The second check inside the lock stops two threads that both saw null from each
                // creating a set of thread pools.
                if(instance==null){
                instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                        Executors.newFixedThreadPool(3),
                        new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public Executor diskIO(){
        return diskExecutor;
    }

    public Executor networkIO(){
        return networkExecutor;
    }


    private static class MainThreadExecutor implements Executor{
        private Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
