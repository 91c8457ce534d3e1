/*
 * Abstract bridge declaring internal hooks on OkHttp types: lenient header adding, response code
 * access, and applying a connection spec to an SSL socket. It also covers pooled connection
 * lookup, storage, idling and deduplication. Callers go through the single static instance rather
 * than holding their own implementation.
 */
package app.net;

import connection.ConnectionAllocator;
import connection.ConnectionCodec;
import connection.PooledConnection;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;

public abstract class ConnectionBridge {
    /**
     * Public and mutable, and this class never assigns it, so it is null until some implementation
     * is stored here.
     */
    public static ConnectionBridge instance;

    public abstract void addLenient(Headers.Builder builder, String line);

    public abstract void addLenient(Headers.Builder builder, String name, String value);

    public abstract int setCode(Response.Builder builder);

    public abstract void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback);

    public abstract boolean connectionBecameIdle(ConnectionPool pool, PooledConnection connection);

    public abstract Socket deduplicate(ConnectionPool pool, Address address, ConnectionAllocator streamAllocation);

    public abstract boolean equalsNonHost(Address a, Address b);

    public abstract PooledConnection get(ConnectionPool pool, Address address, ConnectionAllocator streamAllocation, Route route);

    public abstract void put(ConnectionPool pool, PooledConnection connection);

    public abstract ConnectionCodec routeDatabase(ConnectionPool connectionPool);
}
