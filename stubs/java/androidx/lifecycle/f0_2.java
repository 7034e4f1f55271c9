/*
 * Signers come from one scheme only, v3 if any, else v2, else v1 chains; an unsigned APK throws
 * n6_2 before the verification result is checked.
 */
package androidx.lifecycle;

import android.os.Build;

import com.android.apksig.ApkVerifier;
import com.android.apksig.apk.ApkFormatException;

import i7.n6_2;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the APK signature reader of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves, under the short name that
 * androidx.lifecycle.h0_2.hasAcceptedSigner calls. It hands the work to the APK signature verifier
 * of com.android.tools.build:apksig.
 */
public final class f0_2 {

    /**
     * Verifies the APK at path as the running platform would and returns its signers'
     * certificates, one array per signer. Throws n6_2 when the APK has no signature and
     * SecurityException when a signature does not verify.
     */
    public static X509Certificate[][] g(String path) throws n6_2, IOException {
        ApkVerifier.Result result;
        try {
            result = new ApkVerifier.Builder(new File(path))
                    .setMinCheckedPlatformVersion(Build.VERSION.SDK_INT)
                    .setMaxCheckedPlatformVersion(Build.VERSION.SDK_INT)
                    .build()
                    .verify();
        } catch (ApkFormatException | NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        List<List<X509Certificate>> signers = new ArrayList<>();
        if (!result.getV3SchemeSigners().isEmpty()) {
            for (ApkVerifier.Result.V3SchemeSignerInfo signer : result.getV3SchemeSigners()) {
                signers.add(signer.getCertificates());
            }
        } else if (!result.getV2SchemeSigners().isEmpty()) {
            for (ApkVerifier.Result.V2SchemeSignerInfo signer : result.getV2SchemeSigners()) {
                signers.add(signer.getCertificates());
            }
        } else {
            for (ApkVerifier.Result.V1SchemeSignerInfo signer : result.getV1SchemeSigners()) {
                signers.add(signer.getCertificateChain());
            }
        }
        if (signers.isEmpty()) {
            throw new n6_2("No signature found in package");
        }
        if (!result.isVerified()) {
            throw new SecurityException("Signature does not verify: " + result.getAllErrors());
        }
        X509Certificate[][] certificates = new X509Certificate[signers.size()][];
        for (int i = 0; i < signers.size(); i++) {
            certificates[i] = signers.get(i).toArray(new X509Certificate[0]);
        }
        return certificates;
    }
}
