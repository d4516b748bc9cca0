/*
 * Runs the same one-shot check on two verifiers: Play Integrity, given a nonce, and reCAPTCHA,
 * given a site key. Action 0 starts a request. After the looper idles, one of condition 0 (token)
 * and condition 1 (error) must be true, and only on its first read. The helpers return the
 * matching expression so that the tests can compare tokens or check the error text.
 */
package Extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import Actions.CActExtension;
import Conditions.CCndExtension;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Integrity and reCAPTCHA: each result comes back once through its condition, and stays in its expression. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @Before
    public void start() throws Exception {
        Engine.launch();
    }

    /**
     * Fails unless the token condition fires once while the error condition stays false;
     * expression 0 still holds the token after the condition is consumed.
     */
    private static String token(CRunExtension verifier, String input) {
        verifier.action(0, new CActExtension(input));
        Engine.idle();
        assertFalse(verifier.condition(1, new CCndExtension()));
        assertTrue(verifier.condition(0, new CCndExtension()));
        assertFalse(verifier.condition(0, new CCndExtension()));
        return verifier.expression(0).toString();
    }

    /**
     * The mirror of token: the error condition fires once, and expression 1 holds the error text.
     */
    private static String error(CRunExtension verifier, String input) {
        verifier.action(0, new CActExtension(input));
        Engine.idle();
        assertFalse(verifier.condition(0, new CCndExtension()));
        assertTrue(verifier.condition(1, new CCndExtension()));
        assertFalse(verifier.condition(1, new CCndExtension()));
        return verifier.expression(1).toString();
    }

    @Test
    public void integrityTokenComesBackOnce() throws Exception {
        CRunExtension integrity = Engine.create("CRunintegrity");
        String first = token(integrity, "bm9uY2Utb25lLTAxMjM0NTY3");
        assertFalse(first.isEmpty());
        // Two different inputs must give two different tokens, so a token is not reused across
        // requests.
        assertNotEquals(first, token(integrity, "bm9uY2UtdHdvLTAxMjM0NTY3"));
    }

    @Test
    public void integrityErrorComesBackOnce() throws Exception {
        CRunExtension integrity = Engine.create("CRunintegrity");
        assertTrue(error(integrity, "short").contains("NONCE_TOO_SHORT"));
    }

    @Test
    public void recaptchaTokenComesBackOnce() throws Exception {
        CRunExtension recaptcha = Engine.create("CRunreCAPTCHA");
        String first = token(recaptcha, "site-key-one");
        assertFalse(first.isEmpty());
        assertNotEquals(first, token(recaptcha, "site-key-two"));
    }

    @Test
    public void recaptchaErrorIsTheStatusCodeName() throws Exception {
        CRunExtension recaptcha = Engine.create("CRunreCAPTCHA");
        assertEquals("DEVELOPER_ERROR", error(recaptcha, ""));
    }
}
