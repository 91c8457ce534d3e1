/*
 * Keeps one process-wide PromoCodeRepository that passes promo-code list requests straight to the
 * remote source it was first built with.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.network.PromoCodeRemoteSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.promocode.PromoCode;

public class PromoCodeRepository {

    private static final Object lock = new Object();
    private static volatile PromoCodeRepository instance;

    private final PromoCodeRemoteSource api;

    private PromoCodeRepository(PromoCodeRemoteSource api) {
        this.api = api;
    }

    /**
     * Later calls return the first instance and ignore their api argument.
     */
    public static synchronized PromoCodeRepository getInstance(PromoCodeRemoteSource api) {
        if (instance == null) {
            synchronized (lock) {
                instance = new PromoCodeRepository(api);
            }
        }
        return instance;
    }

    public LiveData<Resource<ArrayList<PromoCode>>> getPromoCodes(int clinicId, boolean refresh){
        // The refresh flag goes to the remote source unchanged.
        return api.fetchPromoCodes(clinicId, refresh);
    }
}
