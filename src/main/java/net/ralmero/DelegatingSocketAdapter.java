/*
 * Forwards TLS configuration and selected-protocol lookup to a SocketAdapter that a factory builds
 * on demand. The first socket the factory matches decides the delegate, and that delegate is
 * reused for every later call. Until a socket matches, configureTls does nothing and
 * getSelectedProtocol returns null.
 */
package net.ralmero;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import http.Protocol;

import runtime.Intrinsics;

public final class DelegatingSocketAdapter implements SocketAdapter {
    /**
     * Stays null until a socket matches; it is assigned only inside the synchronized
     * findSocketAdapter.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory socketAdapterFactory;

    public interface SocketAdapterFactory {
        SocketAdapter createSocketAdapter(SSLSocket sSLSocket) throws NoSuchMethodException;

        boolean matchesSocket(SSLSocket sSLSocket);
    }

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    // Creates the delegate lazily, once a matching socket is seen
    public final synchronized SocketAdapter findSocketAdapter(SSLSocket sSLSocket) throws NoSuchMethodException {
        // Once the delegate is set, this check is skipped, so the same delegate is returned even
        // for sockets the factory would not match.
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sSLSocket)) {
            this.delegate = this.socketAdapterFactory.createSocketAdapter(sSLSocket);
        }
        return this.delegate;
    }

    @Override
    public boolean isSupported() {
        // Reports support unconditionally; whether a given socket is handled is left to
        // matchesSocket.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        return this.socketAdapterFactory.matchesSocket(sSLSocket);
    }

    @Override
    public void configureTls(SSLSocket sSLSocket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException {
        SocketAdapter findSocketAdapter = findSocketAdapter(sSLSocket);
        // With no delegate yet, because no matching socket has been seen, configuration is skipped
        // without error.
        if (findSocketAdapter != null) {
            findSocketAdapter.configureTls(sSLSocket, str, list);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        SocketAdapter findSocketAdapter = findSocketAdapter(sSLSocket);
        if (findSocketAdapter != null) {
            return findSocketAdapter.getSelectedProtocol(sSLSocket);
        }
        return null;
    }
}
