/*
 * Runs the wallets request on the network executor. Unlike the id and paging tasks it takes no
 * arguments, and FetchWalletsCallback posts the result to the liveData held here.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

import me.codeline.toothpick.data.model.wallet.Wallets;

class FetchWalletsTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final Resource<Wallets> resource;
    final MutableLiveData<Resource<Wallets>> liveData;

    FetchWalletsTask(NetworkDataSource2 dataSource, Resource<Wallets> resource, MutableLiveData<Resource<Wallets>> liveData) {
        this.dataSource = dataSource;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.api.fetchWallets(new FetchWalletsCallback(this));
    }
}
