/*
 * Shows a check-in icon that opens a check-in dialog when tapped, and keeps the icon's image and
 * visibility in step with two shared boolean LiveData flags. setSignData subscribes to those flags
 * for the owner's lifecycle and then requests the check-in list; the response writes the flags,
 * and the observers repaint the icon. The dialog is shown only through a FragmentManager given
 * earlier by setFragmentManager; without one, taps do nothing.
 */
package app.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.List;

import org.json.JSONObject;

import app.router.AppContext;
import app.router.RequestProvider;

import app.util5.RequestBuilder;

import app.identify.BooleanFlagStore;

import app.signin.model.CheckinRecord;
import app.signin.model.SignInInfo;
import app.pub.identify.R;
import checkin.dialog.CheckInDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SignInEntranceView extends FrameLayout {

    private static final String TAG = SignInEntranceView.class.getName();
    private ImageView checkInImage;
    /**
     * One dialog instance is created lazily and reused for every tap.
     */
    private CheckInDialog signInDialog;
    private FragmentManager fragmentManager;

    public SignInEntranceView(@NonNull Context context) {
        this(context, null);
    }

    public SignInEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this view as parent, so the layout's views are attached as children
        // straight away.
        View view = LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_sign_in_entrance, this);
        checkInImage = view.findViewById(R.id.iv_check_in);
        QfqFunctionUtil.setClickEvent(checkInImage, () -> onCheckInClicked());
    }

    private void onCheckInClicked() {
        showSignInDialog();
    }

    public void setSignData(LifecycleOwner owner) {
        BooleanFlagStore.getInstance().enabled.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // true shows the signed-in image, false the sign-in one.
                Log.e(TAG, "todaySignInStatus ---->" + b);
                checkInImage.setImageResource(b ? R.drawable.pub_identify_4_signed_in_icon :
                        R.drawable.pub_identify_4_sign_in_icon);
            }
        });
        BooleanFlagStore.getInstance().shown.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // A true value hides the icon but, by using INVISIBLE, keeps its space in the
                // layout.
                checkInImage.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // The request runs after both observers are registered, so the values it sets are picked
        // up by them.
        getSignInData();
    }

    private void getSignInData() {

        RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getUid(), "application/checkin-list")
                .send(new RequestProvider.ResponseCallback<SignInInfo>() {

                    @Override
                    public Class<SignInInfo> getClazz() {
                        return SignInInfo.class;
                    }

                    @Override
                    public void onSuccess(SignInInfo info) {
                        if (info != null) {
                            int todayIndex = info.getTodayindex();
                            List<CheckinRecord> checkinList = info.getCheckinList();
                            // today's status is set only when the index points inside the list;
                            // otherwise the flag keeps whatever value it had.
                            if (checkinList != null && todayIndex >= 0 && todayIndex < checkinList.size()) {
                                CheckinRecord todaySignInRecord = checkinList.get(todayIndex);
                                boolean todaySignInStatus = todaySignInRecord.isIscheckin();
                                BooleanFlagStore.getInstance().enabled.setValue(todaySignInStatus);
                            }

                            boolean awardLight = false;
                            if (info.getExtra() != null) {
                                Object obj = info.getExtra().get("isAward");
                                if (obj instanceof Boolean) {
                                    awardLight = ((Boolean) obj).booleanValue();
                                    // An award marks today as checked in even if the record said
                                    // otherwise.
                                    if (awardLight) {
                                        BooleanFlagStore.getInstance().enabled.setValue(true);
                                    }
                                }
                            }
                            // Written on every successful response: true only when extra holds a
                            // Boolean true under isAward, which hides the icon; a missing or
                            // non-Boolean entry makes it visible.
                            BooleanFlagStore.getInstance().shown.setValue(awardLight);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, JSONObject joError) {
                    }
                });
    }

    private void showSignInDialog() {
        if (signInDialog == null) {
            signInDialog = new CheckInDialog();
        }

        // Skips showing when there is no live fragment manager or the dialog is already added,
        // which avoids adding the same fragment twice on repeated taps.
        if (fragmentManager != null && !fragmentManager.isDestroyed() && !signInDialog.isAdded()) {
            try {
                signInDialog.showIn(fragmentManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }
}
