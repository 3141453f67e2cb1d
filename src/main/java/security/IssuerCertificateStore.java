/*
 * Finds the CA certificate that issued a given certificate. The constructor indexes the CAs by
 * subject name. a() looks up the certificate's issuer name, then returns the first candidate whose
 * public key verifies the signature, or null. Two stores are equal when their maps are equal.
 */
package security;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import q8.w0_2;

import security.d_2;

public final class IssuerCertificateStore implements d_2 {

    /**
     * Insertion-ordered map from subject name to the CA certificates that carry that name.
     */
    public final Map<X500Principal, Set<X509Certificate>> certsByIssuer;

    public IssuerCertificateStore(X509Certificate... caCerts) {
        w0_2.e(caCerts, "caCerts");
        Map map = new LinkedHashMap<>();
        // CAs that share a subject name go into one insertion-ordered set, so all of them are
        // tried later. Equal certificates collapse into one entry.
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            w0_2.d(subjectX500Principal, "caCert.subjectX500Principal");
            Object obj = map.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet<>();
                map.put(subjectX500Principal, obj);
            }
            ((Set<X509Certificate>) obj).add(caCert);
        }
        certsByIssuer = map;
    }

    @Override
    public X509Certificate a(X509Certificate cert) {
        // Lookup is by issuer name only. No match returns null without any signature check.
        Set<X509Certificate> matchingCerts = (Set<X509Certificate>) certsByIssuer.get(cert.getIssuerX500Principal());
        if (matchingCerts == null)
            return null;
        for (X509Certificate x509Certificate : matchingCerts) {
            boolean succeed;
            try {
                cert.verify(x509Certificate.getPublicKey());
                succeed = true;
            } catch (Exception e) {
                succeed = false;
            }
            // The first verifying candidate in insertion order wins, even if later ones would also
            // verify.
            if (succeed) return x509Certificate;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof IssuerCertificateStore && w0_2.a(((IssuerCertificateStore) other).certsByIssuer, certsByIssuer));
    }

    @Override
    public int hashCode() {
        return certsByIssuer.hashCode();
    }
}
