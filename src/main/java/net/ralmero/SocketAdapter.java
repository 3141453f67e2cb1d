/*
 * Contract for TLS socket helpers: configure a socket from a string and a protocol list, read its
 * selected protocol, and check support and socket matching.
 */
package net.ralmero;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import http.Protocol;

public interface SocketAdapter {
    void configureTls(SSLSocket sSLSocket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket sSLSocket);
}
