package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.common.WeakObjectCache;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;

/** The answer dialog takes the server's question and opens the question screen with it. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void challengeOpensTheServersQuestion() {
        // past the five local questions, the question comes from the server
        MMKV.defaultMMKV().encode("localAnswerIndex", 5);
        AnswerAwardActivityDialog award = Robolectric.buildActivity(AnswerAwardActivityDialog.class).setup().get();
        award.findViewById(R.id.iv_challenge).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        assertTrue(Waits.until(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        }));
        assertEquals(AnswerActivityDialog.class.getName(), next.get().getComponent().getClassName());
        AnswerActivityDialog question = Robolectric.buildActivity(AnswerActivityDialog.class, next.get()).setup().get();
        String text = ((android.widget.TextView) question.findViewById(R.id.tv_question)).getText().toString();
        assertTrue(text, text.startsWith("1 + "));
    }

    /** A question handed over with a single answer: tapping the second option leaves the screen open. */
    @Test
    public void secondOptionOfASingleAnswerQuestionDoesNotCrash() {
        CustomAnswerBean.AnswerData answer = new CustomAnswerBean.AnswerData();
        answer.setCorrect(true);
        answer.setAnswerContent("2");
        CustomAnswerBean bean = new CustomAnswerBean();
        bean.setQuestion("1 + 1 = ?");
        bean.setData(Collections.singletonList(answer));
        // as AnswerAwardActivityDialog hands its question over
        WeakObjectCache.getInstance().put("answer_data", bean);
        AnswerActivityDialog question = Robolectric.buildActivity(AnswerActivityDialog.class).setup().get();
        question.findViewById(R.id.cl_answer_two).performClick();
        assertFalse(question.isFinishing());
    }
}
