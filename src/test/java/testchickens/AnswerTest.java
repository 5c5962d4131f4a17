/*
 * Sets the local question index past the local questions and taps the challenge button on
 * AnswerAwardActivityDialog. It then waits for the app to start AnswerActivityDialog and builds
 * that activity with the same intent. The question shown must start with "1 + ", as served by the
 * local AppServer.
 */
package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;

/** Job 4: the answer dialog takes the server's question and opens the question screen with it. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {

    @BeforeClass
    public static void startServer() {
        // The server is started once for the class, before any test needs a question.
        AppServer.start();
    }

    @Test
    public void challengeOpensTheServersQuestion() {
        // past the five local questions, the question comes from the server
        MMKV.defaultMMKV().encode("localAnswerIndex", 5);
        // setup runs the award dialog through resume, so its views exist before the click.
        AnswerAwardActivityDialog award = Robolectric.buildActivity(AnswerAwardActivityDialog.class).setup().get();
        award.findViewById(R.id.iv_challenge).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // The start happens after the server answers, so the test keeps polling for a started
        // activity until one appears or the wait gives up.
        assertTrue(Waits.until(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        }));
        assertEquals(AnswerActivityDialog.class.getName(), next.get().getComponent().getClassName());
        // Building the question screen with the captured intent hands it the server's question.
        AnswerActivityDialog question = Robolectric.buildActivity(AnswerActivityDialog.class, next.get()).setup().get();
        String text = ((android.widget.TextView) question.findViewById(R.id.tv_question)).getText().toString();
        // The message of this assertion is the text itself, so a failure shows the question that
        // came back.
        assertTrue(text, text.startsWith("1 + "));
    }
}
