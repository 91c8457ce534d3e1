/*
 * Passes order, refund, payment and wallet requests straight to a network data source and returns
 * its LiveData results; nothing is cached or stored locally. One shared instance is created by the
 * first getInstance call, and every later call keeps that call's data source.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import app.network.NetworkDataSource2;
import java.util.ArrayList;

import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;

import me.codeline.toothpick.data.model.order.ContactOrder;
import me.codeline.toothpick.data.model.order.ContactPayment;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetails;
import me.codeline.toothpick.data.model.wallet.Wallets;
import app.result.Resource;

public class OrderRepository2 {
    private static volatile OrderRepository2 instance;
    private final NetworkDataSource2 api;
    private static final Object lock = new Object();

    private OrderRepository2(NetworkDataSource2 api){
        this.api = api;
    }
    /**
     * Later calls ignore their argument and return the instance built with the first data source.
     */
    public static synchronized OrderRepository2 getInstance(NetworkDataSource2 api){
        if(instance == null){
            synchronized (lock) {
                instance = new OrderRepository2(api);
            }
        }
        return instance;
    }

    public MutableLiveData<Resource<ContactOrder>> getContactOrder(int orderId){
        return api.getContactOrder(orderId);
    }
    public MutableLiveData<Resource<ArrayList<Order>>> getOrders(boolean refresh, int status, int page){
        return api.getOrders(status, page);
    }

    /**
     * Fetched through the data source's getRefunds, with the invoice id and refund id passed in
     * that order.
     */
    public MutableLiveData<Resource<ArrayList<ContactPaymentItem>>> getOrderDetails(int invoiceId,
                                                                        int refundId) {
        return api.getRefunds(invoiceId, refundId);
    }

    public MutableLiveData<Resource<ContactPaymentDetails>> getPaymentDetails(int payId) {
        return api.getContactPaymentDetails(payId);
    }

    /**
     * Takes no arguments; the data source decides whose wallets are returned.
     */
    public MutableLiveData<Resource<Wallets>> getWallets() {
        return api.getWallets();
    }

    public MutableLiveData<Resource<ContactPayment>> getContactPayment(int payId) {
        return api.getContactPayment(payId);
    }

}
