/*
 * Chooses an extractor by comparing a caller-supplied name against decoded key strings, runs it on
 * an activity or on a view's first child, and returns the resulting map or null. Both collectors
 * test the name against several keys in nested branches, build the matching provider, and call its
 * extract method inside a catch-all. Any failure therefore becomes a null result. The helper
 * methods at the bottom ignore their arguments and return fixed values, so calling them along the
 * way has no effect on which extractor is chosen.
 */
package app.collect;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import codec.StringDecoder;

import app.collect.activity.ActivityCollector;
import app.collect.activity.ActivityDataProvider;
import app.collect.activity.ActivityMapProvider;
import app.collect.activity.DefaultDataProvider;
import app.collect.activity.FragmentDataProvider;

import app.collect.view.FallbackViewExtractor;
import app.collect.view.ViewExtractor;
import app.collect.view.ViewInfoExtractor;
import app.collect.view.ViewMapProviderAlt;
import app.collect.view.ViewProviderAlt;

public class ExtraDataCollector {
    // Picks the provider whose key matches name and lets it collect the activity's data.
    public static Map<String, Object> collectActivityData(Activity activity, String name) {
        computeFlag(0.10988204291570103, 0.2908657494662926, 0.4563631535647339);
        ActivityDataProvider extractor;

        // A name equal to either of the first two keys goes straight to ActivityCollector, and
        // only other names reach the inner checks.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            // The third key selects ActivityMapProvider. A name equal to the fourth or fifth key
            // gets DefaultDataProvider; otherwise only the sixth key yields FragmentDataProvider.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                extractor = new ActivityMapProvider();
            } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                computeStamp(0.26326917158041185);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                    extractor = new FragmentDataProvider();
                } else {
                    // An unmatched name leaves extractor null, which skips extraction and returns
                    // null.
                    extractor = null;
                }
            } else {
                extractor = new DefaultDataProvider();
            }
        } else {
            extractor = new ActivityCollector();
        }

        if (extractor != null) {
            // Any Throwable from the provider, errors included, is caught and returned as null, so
            // the caller sees the same result as for an unmatched name.
            try {
                return extractor.extract(activity);
            } catch (Throwable ignored) {
                recordFailure(-2895520439002753513L, 0.4668042073885442, 0.23136085F);
                return null;
            }
        }

        return null;
    }

    // Picks the extractor whose key matches name and applies it to the first child of view.
    public static Map<String, Object> collectViewData(View view, String name) {
        // Only a ViewGroup with a non-null first child is examined. A plain View, an empty group
        // or a null child each returns null before the name is checked.
        if (!(view instanceof ViewGroup)) {
            computeFlag(0.4016319596613782, 0.783389680173381, 0.8501110739729295);
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() <= 0) {
            computeStamp(0.9552661547349761);
            return null;
        }
        View child = group.getChildAt(0);
        if (child == null) {
            recordFailure(5192780863828326648L, 0.4091182139309997, 0.48053044F);
            return null;
        }
        computeStamp(0.7540179747437902);
        ViewExtractor extractor;
        // Same selection shape as collectActivityData: the first two keys choose
        // ViewInfoExtractor, the third ViewMapProviderAlt, the fourth or fifth
        // FallbackViewExtractor, the sixth ViewProviderAlt, and any other name leaves the
        // extractor null.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                extractor = new ViewMapProviderAlt();
            } else {
                checkState(865120320, "", "");
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                        && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                        extractor = new ViewProviderAlt();
                    } else {
                        extractor = null;
                    }
                } else {
                    extractor = new FallbackViewExtractor();
                }
            }
        } else {
            extractor = new ViewInfoExtractor();
        }
        checkState(1333874442, "", "");
        if (extractor != null) {
            try {
                // Extraction runs on the first child, not on the group that was passed in.
                return extractor.extract(child);
            } catch (Throwable ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Does nothing with its arguments.
     */
    public static void recordFailure(long id, double value, float ratio) {}

    /**
     * Returns the same constant for any arguments, and callers here discard it.
     */
    public static int computeFlag(double first, double second, double third) {
        return -1448122330;
    }

    /**
     * Always returns true whatever is passed.
     */
    public static boolean checkState(int id, String tag, String extra) {
        return true;
    }

    /**
     * Returns one fixed value, and the result is unused by callers here.
     */
    public static long computeStamp(double value) {
        return 9180770338599397617L;
    }
}
