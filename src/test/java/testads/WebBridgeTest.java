/*
 * Checks the web bridge in two parts. MessageSender posts a start message and a pair message to a
 * UrlLoadable page. CallbackRegistry hands a value to the callback registered under the same key,
 * and only while that callback is registered.
 */
package testads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads5.CallbackRegistry;
import app.ads5.MessageSender;
import app.bridge.UrlLoadable;

/** Job 7: the page's web view gets the native messages, and a page result reaches the callback waiting on its key. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void startAndPairMessagesArePostedToThePage() {
        List<String> posted = new ArrayList<>();
        // The page records which of its two methods was called, so the test can tell a post from a
        // page load.
        UrlLoadable page = new UrlLoadable() {
            @Override
            public void loadPageUrl(String url) {
                posted.add("load " + url);
            }

            @Override
            public void postLoadUrl(String url) {
                posted.add("post " + url);
            }
        };
        MessageSender.sendStart(page);
        MessageSender.sendPair(page, "10", "code");
        // Exactly two calls reach the page: one for start and one for the pair.
        assertEquals(2, posted.size());
        // The pair arrives as a post of its two parts joined, "10" then "code".
        assertEquals("post 10code", posted.get(1));
    }

    @Test
    public void reportedValueReachesTheCallbackOfItsKey() {
        List<String> results = new ArrayList<>();
        // The registry is a singleton, so the key used here must not clash with other tests.
        CallbackRegistry.getInstance().addCallback("page-key", results::add);
        CallbackRegistry.getInstance().updateValue("page-key", "done");
        // A value for a key with no callback is dropped without error.
        CallbackRegistry.getInstance().updateValue("other-key", "ignored");
        CallbackRegistry.getInstance().removeByKey("page-key");
        // Once the key is removed, the later "late" value reaches nobody.
        CallbackRegistry.getInstance().updateValue("page-key", "late");
        assertEquals("[done]", results.toString());
    }
}
