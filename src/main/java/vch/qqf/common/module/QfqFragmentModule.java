/*
 * Module whose page is a Fragment placed in the host activity's fragment_container. The fragment
 * is created lazily, added once, and then only shown or hidden as selection changes. The showing
 * flag follows the last shown or hidden transaction.
 */
package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vch.qfq.raise_chickens.R;

/**
 * 以 Fragment 展示的模块，页面放在宿主页的 fragment_container 中
 */
public abstract class QfqFragmentModule extends IQfqModule {
    /**
     * Created at most once per module instance by createFragment, then reused for every show and
     * hide.
     */
    private Fragment fragment;

    public abstract Fragment createFragment();

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void attachFragment(Context context, boolean hide) {
        // Needs a FragmentActivity for its FragmentManager; for any other context nothing happens
        // and showing keeps the value set by the caller.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        if (fragment == null) {
            fragment = createFragment();
            if (fragment == null) {
                return;
            }
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            // Added only once, tagged with the module name so the manager can find it.
            transaction.add(R.id.fragment_container, fragment, config == null ? null : config.getName());
        }
        if (hide) {
            transaction.hide(fragment);
        } else {
            transaction.show(fragment);
        }
        // Allowing state loss avoids the exception a plain commit throws after the activity has
        // saved its state; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        showing = !hide;
    }

    @Override
    public void onModuleSelected(Context context, boolean selected, boolean fromClick) {
        super.onModuleSelected(context, selected, fromClick);
        if (config != null && config.getAction() == 1) {
            return;
        }
        // Skips deselection when no fragment exists, so a page is never created only to be hidden.
        // Example: selected true attaches and shows; selected false hides an existing page.
        if (selected || fragment != null) {
            attachFragment(context, !selected);
        }
    }
}
