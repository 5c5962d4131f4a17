/*
 * Offers a choice when the user tries a function: an experience row that hands off to a listener
 * to watch an ad for one free use, or a VIP row that opens the membership page. showWithType
 * stores tipType before showing, and setupViews then binds views, wires the close, experience and
 * VIP clicks, and runs bindTexts. bindTexts highlights part of the title, picks the icon from
 * tipType, starts observing VIP status and shows or hides the VIP row from FunctionConfig. Each
 * exit reports to the optional ActionListener: close for the close button, onConfirm for the
 * experience row, and onResult(true) once VIP status turns true.
 */
package app.identify.dialog2;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.scan.identify.module.identify.member.page.MemberActivity;
import app.identify.FunctionConfig;
import app.identify.VipStatusManager;
import app.ui.dialog.BaseDialogFragment2;
import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AdVipCommonTipDialog extends BaseDialogFragment2 {

    private ImageView closeView;
    private ConstraintLayout contentLayout;
    /**
     * Cloned from contentLayout in bindViews and edited in bindTexts; it only reaches the screen
     * through applyTo.
     */
    private ConstraintSet constraintSet;
    private ImageView iconView;
    private TextView titleView;
    private TextView experienceView;
    private LinearLayout vipLayout;
    private LinearLayout experienceLayout;
    /**
     * Set by showWithType before the dialog is shown and read once, in applyTipIcon, to choose the
     * icon.
     */
    private int tipType;
    /**
     * Optional; every callback checks it for null, so a dialog with no listener still closes
     * normally.
     */
    private ActionListener listener;

    /**
     * Tells the base dialog the back key is disabled, so the user leaves through the close button,
     * the experience row or a VIP status change.
     */
    @Override
    public boolean backKeyEnabled() {
        return false;
    }

    /**
     * Every lookup goes through rootView, so this must run after the base class has inflated
     * layoutId(); the clone at the end snapshots the constraints the layout has at that moment.
     */
    private void bindViews() {
        closeView = rootView.findViewById(R.id.iv_close);
        computeKey("teckwopp", 0.90676177F, "ddpt");
        iconView = rootView.findViewById(R.id.iv_icon);
        titleView = rootView.findViewById(R.id.tv_tip);
        experienceView = rootView.findViewById(R.id.tv_experience);
        vipLayout = rootView.findViewById(R.id.ll_vip);
        experienceLayout = rootView.findViewById(R.id.ll_experience);
        computeKey("svldcpmu", 0.3938288F, "pweobcyt");
        contentLayout = rootView.findViewById(R.id.cl_content);
        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
    }

    public static long computeKey(String key, float scale, String salt) {
        return -4246711796975042798L;
    }

    public static int computeSign(long id, double ratio, long id2, String key) {
        return -826821542;
    }

    /**
     * Routes each of the three clickable views to its handler; the views must already be bound by
     * bindViews, or null views are passed.
     */
    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClicked);
        computeKey("ypbsj", 0.5097107F, "feggevm");
        QfqFunctionUtil.setClickEvent(experienceLayout, this::onExperienceClicked);
        computeSign(-6946550626371643661L, 0.4057537126874201, 2047305091743544133L, "heprtmlosj");
        QfqFunctionUtil.setClickEvent(vipLayout, this::onVipClicked);

    }

    /**
     * onConfirm is called before dismiss, so the listener hears about the choice before the dialog
     * is closed.
     */
    private void onExperienceClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
        computeSign(-2349223323607712767L, 0.23569618349696875, 2073312021267248006L, "xskawjo");
        dismiss();
    }

    /**
     * Observes with the dialog as LifecycleOwner, so updates stop with the fragment's lifecycle;
     * if the LiveData already holds true when the dialog becomes active, it reports success and
     * closes right away.
     */
    private void observeLoginState() {
        VipStatusManager.getInstance().isVipLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVip) {
                // The null check comes first because unboxing a null Boolean would throw; null and
                // false are both ignored.
                if (isVip != null && isVip) {
                    stubStatus(-4981727151448954477L, 286969982, -886522211, 0.32866424F);
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    dismiss();
                }
                stubCheck();
            }

            public static int computeRank(float a, float b, double ratio, int index) {
                return -1251378857;
            }

            public static boolean stubCheck() {
                return false;
            }

            public static void stubNotify(int code, float scale) {

            }

            public static boolean stubStatus(long id, int code, int flag, float scale) {
                return false;
            }

            public static long stubId() {
                return -8566568161727684943L;
            }
        });
        computeSign(6552212574113579426L, 0.1622461207775603, -3290361832532385757L, "jsog");
    }

    /**
     * Leaves the dialog open; it closes through the VIP observer once the membership page makes
     * the status true.
     */
    private void onVipClicked() {
        MemberActivity.start(getContext());
        computeKey("edfpfhi", 0.09500474F, "eik");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Shows the icon of the function this tip is about
    private void applyTipIcon() {
        computeSign(-8681762968558431908L, 0.3462974345981489, 5553557819435585182L, "cqey");
        // Stays 0 when tipType has no case below, for example 8, 11, 13 or 14, and 0 is then
        // passed to setImageResource.
        int iconRes = 0;
        switch (tipType) {
            case 1:
                iconRes = R.drawable.pub_identify_4_qr_code_icon_v1;
                computeKey("bcjinrp", 0.42517912F, "tbgf");
                break;

            case 2:
                computeKey("pkkvf", 0.43872678F, "blbisem");
                iconRes = R.drawable.pub_identify_4_word_icon_v1;
                break;

            case 3:
                iconRes = R.drawable.pub_identify_4_fruit_icon_v1;
                computeKey("whr", 0.14366037F, "rsvsm");
                break;

            case 4:
                iconRes = R.drawable.pub_identify_4_plant_icon_v1;
                computeSign(-4854874934122599428L, 0.3423323278673964, -8009057109934044417L, "winosskp");
                break;

            case 5:
                iconRes = R.drawable.pub_identify_4_animal_icon_v1;
                computeSign(-6231503361204219773L, 0.7944346578661879, -6531115588378341044L, "cdnf");
                break;

            case 6:
                iconRes = R.drawable.pub_identify_4_car_icon_v1;
                computeSign(-471480275337731057L, 0.06354350134598385, -28130342447253323L, "vsru");
                break;

            case 7:
                iconRes = R.drawable.pub_identify_4_measure_icon_v1;
                break;

            case 9:
                iconRes = R.drawable.pub_identify_4_face_age_change_icon_v1;
                computeSign(-1070805954965237228L, 0.7345654231796166, 6875275906762849279L, "sftt");
                break;

            // Types 10 and 15 share the AI painter icon.
            case 10:
            case 15:
                computeKey("oywermmgf", 0.7142678F, "gvftjdsmv");
                iconRes = R.drawable.pub_identify_4_ai_painter_icon_v1;
                break;

            case 12:
                computeKey("esbg", 0.32975435F, "ckiddnriw");
                iconRes = R.drawable.pub_identify_4_count_icon_v1;
                break;
        }
        iconView.setImageResource(iconRes);
        computeKey("waqwxiipj", 0.076933384F, "vemrrdpahi");
    }

    /**
     * Builds the title, then sets the icon, starts VIP observation and settles VIP row visibility,
     * so it relies on bindViews having run and on tipType already being set.
     */
    private void bindTexts() {
        String string = getString(R.string.pub_identify_watch_ad_to_use_function_once_for_free);
        computeKey("xwkieby", 0.9304571F, "nornyispae");
        String experienceStr = getString(R.string.pub_identify_use_function_for_free);
        // Finds the free-use phrase inside the full sentence; if it starts at index 14 and is 8
        // chars long, both spans cover 14 to 22, end exclusive.
        int index = string.indexOf(experienceStr);
        // When the phrase is not in the sentence, the title keeps whatever text the layout gives
        // it.
        if (index != -1) {
            SpannableString spannableString = new SpannableString(string);
            computeKey("mpmgcuhpa", 0.4065892F, "uxcecaet");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ff26dd63)), index, experienceStr.length() + index, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, experienceStr.length() + index, 0);
            computeSign(-8131808461362484730L, 0.9465937311947411, 926814273004264288L, "ahikahlx");
            titleView.setText(spannableString);
        }
        applyTipIcon();
        computeKey("ixjyb", 0.012663066F, "yts");
        observeLoginState();
        // constraintSet and contentLayout are both set in bindViews, so this holds whenever
        // setupViews ran in order.
        if (constraintSet != null && contentLayout != null) {
            int vipId = vipLayout.getId();
            int visibility = View.VISIBLE;
            // The VIP row stays visible only when the config opens the member button; otherwise it
            // is set to GONE.
            if (FunctionConfig.getInstance().isOpenMemberBtn()) {
                computeKey("mjusubnp", 0.0012186766F, "gvbuycr");
            } else {
                visibility = View.GONE;
            }
            // The visibility is written into the cloned set, and applyTo then copies the set's
            // constraints and visibility onto the live layout.
            constraintSet.setVisibility(vipId, visibility);
            constraintSet.applyTo(contentLayout);
        }
        computeSign(-8281867316349462476L, 0.6143287104503086, -5741311102336059623L, "trxxknihs");
    }

    /**
     * Mirrors onExperienceClicked: the listener hears close before dismiss is called.
     */
    private void onCloseClicked() {
        if (listener != null) {
            listener.close();
        }
        dismiss();
        computeKey("mqwx", 0.99793166F, "kxrqdrtg");
    }

    /**
     * The order matters: views must be bound before listeners and texts use them.
     */
    @Override
    public void setupViews() {
        bindViews();
        computeSign(606448643740884817L, 0.7294714527143273, 3758370525090876402L, "jnsn");
        setupListeners();
        bindTexts();
    }

    /**
     * tipType is stored before showIn, so it is already set when applyTipIcon reads it.
     */
    public void showWithType(FragmentManager manager, int type) {
        this.tipType = type;
        super.showIn(manager);
        computeSign(3933204536145879688L, 0.06532882546155883, 4237568915618297858L, "utym");
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ad_vip_common_tip;
    }

    /**
     * Replaces any earlier listener; call it before the user can interact so no callback is
     * missed.
     */
    public void setListener(ActionListener actionListener) {
        this.listener = actionListener;
        computeSign(-1124156953353013485L, 0.13542092888206725, 6501403375637028923L, "laggdqm");
    }

    /**
     * onResult is only ever called with true in this dialog, from the VIP status observer.
     */
    public interface ActionListener {
        void onResult(boolean success);

        void close();

        void onConfirm();
    }
}
