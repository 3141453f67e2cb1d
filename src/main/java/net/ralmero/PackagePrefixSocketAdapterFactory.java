/*
 * Recognises sockets whose class name lies under a given package prefix. For such a socket it
 * walks the superclasses until it finds the one named OpenSSLSocketImpl and builds an
 * OpenSslSocketAdapter for that class.
 */
package net.ralmero;

import text.Card;

import javax.net.ssl.SSLSocket;

import runtime.Intrinsics;

public final class PackagePrefixSocketAdapterFactory implements DelegatingSocketAdapter.SocketAdapterFactory {
    public final String packagePrefix;

    public PackagePrefixSocketAdapterFactory(String str) {
        this.packagePrefix = str;
    }

    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        Intrinsics.checkNotNullParameter(sSLSocket, "sslSocket");
        String name = sSLSocket.getClass().getName();
        // The prefix gets a trailing dot before it is compared with the class name, so prefix a.b
        // accepts a.b.X but not a.bc.X.
        return Card.startsWith(name, this.packagePrefix + '.', false, 2);
    }

    @Override
    public SocketAdapter createSocketAdapter(SSLSocket sSLSocket) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(sSLSocket, "sslSocket");
        OpenSslSocketAdapter.Companion companion = OpenSslSocketAdapter.Companion;
        Class possibleClass;
        Class socketClass = possibleClass = sSLSocket.getClass();
        // Walk up the hierarchy until the OpenSSL socket implementation is reached
        while (!Intrinsics.areEqual(possibleClass.getSimpleName(), "OpenSSLSocketImpl")) {
            possibleClass = possibleClass.getSuperclass();
            if (possibleClass == null) {
                // Reached when the hierarchy runs out without any class whose simple name is
                // OpenSSLSocketImpl; only the simple name is compared, so a class of that name in
                // any package qualifies.
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new OpenSslSocketAdapter(possibleClass);
    }
}
