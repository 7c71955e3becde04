/*
 * Captures a package's name, version name, a boolean flag and the set of its signing-certificate
 * hashes from a PackageInfo, and compares identities by value. Each signature is hashed with
 * SHA-512 and Base64-encoded URL-safe without line wraps, so two identities are equal only when
 * name, version, flag and the whole hash set agree.
 */
package app.browser;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.fragment.app.b1_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public final class PackageIdentity {
    public final String packageName;
    public final Set<String> signatureHashes;
    public final Boolean debuggable;
    public final String versionName;

    public PackageIdentity(PackageInfo metadata, boolean cheatingAllowed) throws NoSuchAlgorithmException {
        final String packageName = metadata.packageName;

        final Signature[] signatures = metadata.signatures;
        // A HashSet, so identical signatures count once and their order does not affect equals.
        final Set<String> signatureHashes = new HashSet<>();
        for (Signature signature : signatures) {
            String signatureHash;
            try {
                signatureHash = Base64.encodeToString(MessageDigest.getInstance("SHA-512").digest(signature.toByteArray()), Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                // A missing SHA-512 algorithm surfaces as an unchecked IllegalStateException.
                throw new IllegalStateException("Platform does not supportSHA-512 hashing");
            }
            signatureHashes.add(signatureHash);
        }

        final String versionName = metadata.versionName;

        this.packageName = packageName;
        this.signatureHashes = signatureHashes;
        this.versionName = versionName;
        this.debuggable = cheatingAllowed;

    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if ((other == null) || !(other instanceof PackageIdentity)) {
            return false;
        }

        final PackageIdentity otherIdentity = (PackageIdentity) other;
        return (packageName.equals(otherIdentity.packageName)) && (versionName.equals(otherIdentity.versionName)) && (debuggable == otherIdentity.debuggable) && (signatureHashes.equals(otherIdentity.signatureHashes));
    }
    @Override
    public final int hashCode() {
        final int prime = 92821;

        // Starts from the package name's hash times the prime 92821, passes the version name and
        // running value to b1_2.f, adds 1 when debuggable is true, then folds in each signature
        // hash by multiplying by the prime and adding it.
        int result = packageName.hashCode() * prime;
        result = b1_2.f(versionName, result, prime);
        result = (debuggable.booleanValue() ? 1 : 0) + result;

        for (String signatureHash : signatureHashes) {
            result = (result * prime) + signatureHash.hashCode();
        }

        return result;
    }

    public PackageIdentity() {
        throw null;
    }
}
