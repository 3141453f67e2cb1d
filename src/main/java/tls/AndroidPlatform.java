/*
 * Android TLS setup for the network Platform: the constructor builds candidate socket adapters and
 * keeps, in order, only those that report support. configureTlsExtensions and getSelectedProtocol
 * each use the first kept adapter that matches the socket; when none matches, the first does
 * nothing and the second returns null. Certificate chain cleaning uses Android's
 * X509TrustManagerExtensions when the trust manager allows it and a basic cleaner otherwise.
 * Cleartext checks go to NetworkSecurityPolicy.
 */
package tls;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import androidx.fragment.app.y_2;

import app.channel.ArrayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import net.http.Protocol;
import net.ralmero.Android29SocketAdapter;
import net.ralmero.AndroidCertificateChainCleaner;
import net.ralmero.DelegatingSocketAdapter;
import net.ralmero.OptionalSocketAdapters;
import net.ralmero.ProviderSocketAdapters;
import net.ralmero.SocketAdapter;
import net.ralmero.StandardSocketAdapters;
import net.ralmero.StandardSocketAdapters.AdapterFactory;

import runtime.Intrinsics;

import security.BasicCertificateChainCleaner;

public final class AndroidPlatform extends Platform {
	public static final AndroidPlatform instance = null;
	/**
	 * Evaluated once at class load: true only when Companion.isAndroid() holds and the SDK level
	 * is 29 or higher.
	 */
	public static final boolean alpnSupported = Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

	public final List<SocketAdapter> providers;

	public AndroidPlatform() {
		super();

		// The value is unused; the read only touches the adapter holder class.
		AdapterFactory companion = StandardSocketAdapters.companion;

		//noinspection rawtypes
		List adapters = ArrayUtils.filterNotNull(
				new SocketAdapter[]{
						Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"))
								&& Build.VERSION.SDK_INT >= 29
								? new Android29SocketAdapter() : null,
						new DelegatingSocketAdapter(StandardSocketAdapters.factory),
						new DelegatingSocketAdapter(ProviderSocketAdapters.factory),
						new DelegatingSocketAdapter(OptionalSocketAdapters.factory)
				});

		ArrayList _providers = new ArrayList();
		// Support is checked once here; the kept order decides which adapter wins later.
		for (Object adapter : (ArrayList) adapters) {
			if (((SocketAdapter) adapter).isSupported()) {
				_providers.add(adapter);
			}
		}

		providers = _providers;
	}

	@Override
	public y_2 buildCertificateChainCleaner(X509TrustManager trustManager) {
		X509TrustManagerExtensions trustManagerExtensions = null;

		// The constructor rejects trust managers it cannot wrap with IllegalArgumentException,
		// which sends the code to the basic cleaner.
		try {
			trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
		} catch (IllegalArgumentException ignored) {
		}
		if (trustManagerExtensions != null) {
			return new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
		} else {
			// The fallback cleaner works from a trust root index built from the same trust
			// manager.
			y_2 basic = new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
			return basic;
		}
	}

	@Override
	public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) throws IOException, NoSuchMethodException {
		Intrinsics.checkNotNullParameter(protocols, "protocols");

		Iterator iterator = this.providers.iterator();

		Object found;
		do {
			if (!iterator.hasNext()) {
				found = null;
				break;
			}

			Object element = iterator.next();
			SocketAdapter it = (SocketAdapter) element;
			if (it.matchesSocket(sslSocket)) {
				found = element;
				break;
			}
		} while (true);

		SocketAdapter adapter = (SocketAdapter) found;
		// With no matching adapter the socket is left unconfigured and no error is raised.
		if (adapter != null) {
			adapter.configureTls(sslSocket, hostname, protocols);
		}
	}

	@Override
	public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
		Iterator iterator = this.providers.iterator();

		Object found;
		do {
			if (!iterator.hasNext()) {
				found = null;
				break;
			}

			Object element = iterator.next();
			SocketAdapter it = (SocketAdapter) element;
			if (it.matchesSocket(sslSocket)) {
				found = element;
				break;
			}
		} while (true);

		SocketAdapter adapter = (SocketAdapter) found;
		// null when no adapter matches the socket.
		return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
	}

	@Override
	@SuppressLint("NewApi")
	public boolean isCleartextTrafficPermitted2(String hostname) {
		Intrinsics.checkNotNullParameter(hostname, "hostname");

		// Asks the system network security policy whether plain-text traffic to this host is
		// allowed.
		return NetworkSecurityPolicy.getInstance()
				.isCleartextTrafficPermitted(hostname);
	}
}
