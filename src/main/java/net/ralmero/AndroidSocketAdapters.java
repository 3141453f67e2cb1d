/*
 * OpenSslSocketAdapter subclass whose constructor takes a socket class, a factory class and a
 * params class but passes only the socket class to the superclass.
 */
package net.ralmero;

import jvm.DefaultConstructorMarker;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class AndroidSocketAdapters extends OpenSslSocketAdapter {
    /**
     * Holds no state; the constructor only accepts the marker argument.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker markerVar) {
        }
    }

    public AndroidSocketAdapters(Class<? super SSLSocket> cls, Class<? super SSLSocketFactory> factoryClass, Class<?> paramsClass) throws NoSuchMethodException {
        super(cls);
    }
}
