package testrewards;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.camera.MemoryCache;
import app.history.detail.WordResultActivity;
import app.home.fragment.WordResultFragment;
import app.model.search.WordsResult;
import com.app.identify.R;

/** The text-recognition result screen hosts WordResultFragment, which shows the recognized lines. */
@RunWith(RobolectricTestRunner.class)
public class WordResultTest {

    @Test
    public void recognizedWordsShowInTheFragment() {
        List<WordsResult.WordSimple> words = new ArrayList<>();
        for (String w : new String[]{"hen", "egg"}) {
            WordsResult.WordSimple word = new WordsResult.WordSimple();
            word.setWord(w);
            words.add(word);
        }
        WordsResult result = new WordsResult();
        result.setWords_result(words);
        MemoryCache.getInstance().put("IDENTIFY_WORD_DATA", result);

        WordResultActivity activity = Robolectric.buildActivity(WordResultActivity.class).setup().get();
        WordResultFragment fragment = null;
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WordResultFragment) {
                fragment = (WordResultFragment) f;
            }
        }
        TextView content = fragment.getView().findViewById(R.id.tv_content);
        assertEquals("hen\negg\n", content.getText().toString());
    }
}
