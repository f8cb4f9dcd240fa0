/*
 * Produces a hex string by RSA-encrypting a message's SHA-1 digest with a public key embedded as
 * Base64. The cipher is built lazily, once, under the class lock in getInstance and then reused.
 * sign is synchronized because a Cipher object is not safe for concurrent doFinal calls.
 * signString is the only public entry and turns any failure into an empty string.
 */
package ch.dorbero.mobilelite.data.api;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.binary.StringUtils;
import org.apache.commons.codec.digest.DigestUtils;

public class SignUtil {

    private static final String TAG = "SignUtil";
    public static SignUtil sInstance;
    private Cipher mCipherEncrypt;

    private SignUtil() {
    }

    /**
     * If key parsing or cipher setup throws, the stack trace is printed and the instance is still
     * kept with a null cipher, so later signString calls return "" without retrying setup.
     */
    private static synchronized SignUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SignUtil();
            try {
                PublicKey publicKey = getPublicKey();
                sInstance.mCipherEncrypt = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                sInstance.mCipherEncrypt.init(Cipher.ENCRYPT_MODE, publicKey);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return sInstance;
    }

    /**
     * Base64-decodes the embedded X.509 SubjectPublicKeyInfo encoding and builds an RSA PublicKey
     * from it; any decoding or key-spec failure propagates to getInstance.
     */
    private static PublicKey getPublicKey() throws Exception {
        byte[] encodedPublicKey = Base64.decodeBase64("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA1F20iOTWCuR7a3UYZJ5bonlsuw1RoCBaeYqTHk7g942jC6GPqos4jDgk5IsqQeq773c1YOfipDad50MdKNWgVEAJWdr3dlWMwIkZ7eL4/qIGvZJK4c6Id5aRg0Bu1UQOPY5GBREl3M5XtjLXryh0OaestedH3Xy6wZ2//sT7gVhwkh2iL3TYIdOFRME6s1kMoHLh/hLKhW7qSYm5mOreFv34YRhfhWm31D/k9n+Kt5X3Unwi3+U5q8AdiBLzzGzE7TyrMpEhc/uBT8dXBEDyPU+6b3aQy899Ie2bn2UuE28VnlhjYZRRH1pFkVqJpJXZ6T3hkih4GRvmljpoZ1ouTXfLgWrUMyjKcxjtVajmDFnDzhjC7uwrz+kfvbdph9LtUWgUYgX55wLEnP+nxWcoSzprsErIYvWAsF2anBGY6n2ve1VNRv9XgJ2hDtrlPRMhOSscHeE2iEMW4/HQJAIsPtAE+UBtHdkPKJ90dCkqpAYDhSb56XsTfzavogVv6xfx8HvGRvlId41Be6ZkQpYyCnB7WKte3ZiRulLcNHJlKU3JkolMAkwTjxzKjyO8alrvlSufn0sDhcWGrN4FJzquV9ru//theE72Z1r57yQovZNJ480k1k2ryuMzTbDPUneimfCdCJyKW6JAc9mGjuQDqm8p9GyqdnbqtZxkLMFxWVMCAwEAAQ==".getBytes("UTF-8"));

        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedPublicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(publicKeySpec);
    }

    /**
     * Any exception from setup or signing, including one from an uninitialised cipher, is
     * swallowed here.
     */
    public static String signString(String message) {
        try {
            SignUtil util = SignUtil.getInstance();
            return util.sign(message);
        } catch (Exception ex) {
            return "";
        }
    }

    // RSA-encrypts the SHA-1 digest of the message with the public key and hex-encodes the result.
    private synchronized String sign(String message) throws Exception {
        Hex hex = new Hex();
        byte[] shaBytes = DigestUtils.sha(message);
        byte[] ciphertext = mCipherEncrypt.doFinal(shaBytes);
        // Hex.encode returns ASCII hex digits as bytes, two per ciphertext byte, which are then
        // decoded into a String.
        return StringUtils.newStringUtf8(hex.encode(ciphertext));
    }
}
