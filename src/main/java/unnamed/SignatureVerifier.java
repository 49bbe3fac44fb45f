/*
 * Fingerprints the app's first signing certificate and uses that digest in two ways.
 * getSignatureHash reads the certificate from the package manager, digests its full encoded form
 * and formats it through bytesToHex as colon-separated uppercase hex. verifySignature runs that
 * through Convert.encode and compares it with an expected string, returning false on any failure.
 * reportSignature, only in debug mode, posts channel, token and fingerprint as JSON through
 * JsonRequestBuilder and logs the server's verdict.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    public interface SignatureKeys {
        /**
         * Interface fields are implicitly public static final, so each decode runs once when the
         * interface is first initialised.
         */
        String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static String getSignatureHash(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES. Only the first signature is used, and an empty
        // array would throw here, which both callers catch.
        Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
        InputStream in = new ByteArrayInputStream(signatures[0].toByteArray());
        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(in);
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        // The digest covers the whole DER-encoded certificate, not just its public key, and the
        // algorithm comes from the caller.
        byte[] publicKey = digest.digest(x509Cert.getEncoded());
        String hex = bytesToHex(publicKey);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683399L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    public static void reportSignature(final Context context) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode it returns at once, so no hashing or network request happens.
        if (!AppSdk.isDebugMode()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683399L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            String certHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getChannel(AppSdk.getApp()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), certHash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int sdkVariant = ModuleRegistry.getModule(DeviceConfig2.class).getMinSdkVersion();
            // A minimum SDK value of exactly 0 selects the first decoded string as
            // buildSignedToken's first argument, and any other value selects the second.
            final String url = DeviceInfoReporter.buildSignedToken(sdkVariant == 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            JsonRequestBuilder.create(context).setUrl(url).setParams(jsonObject).setMethod(Request.Method.POST).setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    // optInt defaults to -1, so a missing or non-numeric field falls to the info
                    // branch just like any value other than 1.
                    if (response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                        AppLogger.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1705386683399L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1705386683399L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).build().send();
        } catch (Exception e) {
            // failures are ignored
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683399L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so -85 becomes ffffffab and is cut to its
     * last two digits, giving AB. A one-digit result, such as a for 10, gets a decoded prefix. The
     * length is taken before that prefix, so the cut applies only to the long form. Colons go
     * between bytes and never after the last, and an empty array yields an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuilder hexBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i]);
            int len = str.length();
            if (len == 1) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            }
            if (len > 2) {
                str = str.substring(len - 2, len);
            }
            hexBuilder.append(str.toUpperCase());
            if (i < bytes.length - 1) {
                hexBuilder.append(':');
            }
        }
        String result = hexBuilder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705386683399L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls EventReporter4.markChecked(2) before anything else, so even a rejected empty
     * expectation is recorded.
     */
    public static boolean verifySignature(Context context, String expected) {
        long startTime = System.currentTimeMillis();
        EventReporter4.markChecked(2);

        // A null or empty expectation is logged and fails without reading the signature.
        if (expected == null || expected.length() == 0) {
            AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683399L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            String actualHash256 = Convert.encode(getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            // TextUtils.equals treats one null as unequal, so an encode returning null never
            // matches here, since expected is known to be non-empty.
            boolean isEquals = TextUtils.equals(actualHash256, expected);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683399L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isEquals;
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705386683399L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
