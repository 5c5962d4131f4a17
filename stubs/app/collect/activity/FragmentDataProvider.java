package app.collect.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in (see ActivityDataProvider): the page's name and the fragments it shows. */
public class FragmentDataProvider extends DefaultDataProvider {
    @Override
    public Map<String, Object> extract(Activity activity) {
        Map<String, Object> data = super.extract(activity);
        if (activity instanceof FragmentActivity) {
            List<String> fragments = new ArrayList<>();
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                fragments.add(fragment.getClass().getName());
            }
            data.put("fragments", fragments);
        }
        return data;
    }
}
