/*
 * Runs a full-screen two-choice quiz whose bean is handed over through WeakObjectCache under
 * "answer_data"; the screen finishes at once when nothing usable was cached. Setup binds the
 * views, fills both answers with their result icons already chosen, anchors a Lottie finger hint
 * over the correct answer through ConstraintSet, and starts a five-second timer that reveals the
 * hint. Every tap goes through onAnswerSelected: a wrong pick marks that option red and shows the
 * hint, while a correct pick locks further taps, marks it green, shows a coin loading dialog and
 * plays a full-screen reward video. A successful video leads to requestAdAward, whose reply
 * updates the shared IndexViewModel and hands over to ExtraRPAccountActivityDialog.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.ads2.AdRepository;
import app.ads3.AdUtils;
import app.ads3.VideoShowCallback;
import app.base.dialog.BaseActivity;
import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;
import app.chicken2.IndexViewModel;
import app.common.IdCardUtils;
import app.common.WeakObjectCache;
import app.home.pager.ad.AdDisplayHelper;
import ads.feed.view.NativeFeedAdView;
import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AnswerActivityDialog extends BaseActivity {
    private ConstraintLayout contentLayout;
    private ImageView closeButton, resultOneIcon, resultTwoIcon;
    private LottieAnimationView fingerAnimation;
    private ConstraintLayout answerOneLayout, answerTwoLayout;
    private TextView questionText, answerOneText, answerTwoText, titleText;
    private CustomAnswerBean answerBean;
    /**
     * Snapshots of the three layouts' constraints, taken in initViews(); later anchor and
     * visibility changes are written into these copies and pushed back with applyTo, so they must
     * exist before init() or any click runs.
     */
    private ConstraintSet contentConstraints;
    private ConstraintSet answerOneConstraints;
    private ConstraintSet answerTwoConstraints;
    private NativeFeedAdView nativeFeedAd;
    private CoinLoadDialogFragment coinLoadDialog;
    private CountDownTimer countDownTimer;
    
    /**
     * Set only after a correct pick; once true, onAnswerSelected ignores every later tap, so the
     * reward flow starts at most once per screen. A wrong pick leaves it false, so the other
     * answer can still be tapped.
     */
    private boolean answered = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dialog_answer;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The entry is removed right after it is read; when the cached object is missing or of
        // another type the screen just finishes, so none of the setup steps run with a null bean.
        Object cachedData = WeakObjectCache.getInstance().get("answer_data");
        if (cachedData instanceof CustomAnswerBean) {
            answerBean = (CustomAnswerBean) cachedData;
            WeakObjectCache.getInstance().remove("answer_data");
            // Order matters: views and constraint snapshots first, then the content and timer that
            // use them, then the click handlers that read answerBean and the snapshots.
            initViews();
            init();
            bindClickListeners();
        } else {
            finish();
        }
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return -16777216;
    }

    private void initViews() {
        contentLayout = findViewById(R.id.cl_content);
        closeButton = findViewById(R.id.iv_close);
        questionText = findViewById(R.id.tv_question);
        answerOneLayout = findViewById(R.id.cl_answer_one);
        resultOneIcon = findViewById(R.id.iv_result_one);
        answerOneText = findViewById(R.id.tv_answer_one);
        answerTwoLayout = findViewById(R.id.cl_answer_two);
        resultTwoIcon = findViewById(R.id.iv_result_two);
        answerTwoText = findViewById(R.id.tv_answer_two);
        fingerAnimation = findViewById(R.id.lottie_finger);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        titleText = findViewById(R.id.tv_title);
        
        // clone copies each layout's constraints as they stand right after inflation, so every
        // later applyTo writes back those values plus only the changes made to the snapshot.
        contentConstraints = new ConstraintSet();
        contentConstraints.clone(contentLayout);
        answerOneConstraints = new ConstraintSet();
        answerOneConstraints.clone(answerOneLayout);
        answerTwoConstraints = new ConstraintSet();
        answerTwoConstraints.clone(answerTwoLayout);
    }

    private void init() {
        titleText.setText(Base64Utils.decodeStr(getString(R.string.answer_right_to_get_double_red_packet)));
        
        nativeFeedAd.loadAd();
        if (answerBean != null) {
            // Question and answer texts are Base64-decoded only when the bean reports
            // isEncipher(); otherwise the raw text is shown, and the + "" turns a null question
            // into the text "null".
            questionText.setText(answerBean.isEncipher() ? Base64Utils.decodeStr(answerBean.getQuestion()) : answerBean.getQuestion() + "");
            boolean firstCorrect = false;
            List<CustomAnswerBean.AnswerData> answers = answerBean.getData();
            // Options are filled only when exactly two answers arrive; with any other count the
            // labels, icons and finger anchor keep their layout defaults, but the timer below
            // still starts.
            if (answers != null && answers.size() == 2) {
                CustomAnswerBean.AnswerData answerOne = answers.get(0);
                // Both result icons are chosen up front from each answer's isCorrect flag; they
                // are made visible only in onAnswerSelected when that option is picked.
                if (answerOne.isCorrect()) {
                    firstCorrect = true;
                    resultOneIcon.setImageResource(R.drawable.correct_icon);
                } else {
                    resultOneIcon.setImageResource(R.drawable.wrong_icon);
                }

                answerOneText.setText("A  " + (answerBean.isEncipher() ? Base64Utils.decodeStr(answerOne.getAnswerContent()) : answerOne.getAnswerContent()));
                CustomAnswerBean.AnswerData answerTwo = answers.get(1);
                if (answerTwo.isCorrect()) {
                    resultTwoIcon.setImageResource(R.drawable.correct_icon);
                } else {
                    resultTwoIcon.setImageResource(R.drawable.wrong_icon);
                }
                answerTwoText.setText("B  " + (answerBean.isEncipher() ? Base64Utils.decodeStr(answerTwo.getAnswerContent()) : answerTwo.getAnswerContent()));
                //设置手指和正确答案的约束
                contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.LEFT);
                contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.TOP);
                contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.RIGHT);
                contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.BOTTOM);
                // firstCorrect is true only when answer A is flagged correct, so if neither answer
                // is flagged the finger lands on B, and if both are, on A.
                if (firstCorrect) {
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.LEFT, answerOneLayout.getId(), ConstraintSet.LEFT);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, answerOneLayout.getId(), ConstraintSet.RIGHT);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.TOP, answerOneLayout.getId(), ConstraintSet.TOP);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, answerOneLayout.getId(), ConstraintSet.BOTTOM);
                } else {
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.LEFT, answerTwoLayout.getId(), ConstraintSet.LEFT);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, answerTwoLayout.getId(), ConstraintSet.RIGHT);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.TOP, answerTwoLayout.getId(), ConstraintSet.TOP);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, answerTwoLayout.getId(), ConstraintSet.BOTTOM);
                }
                // Only the finger's anchor changes here; its visibility is set later through the
                // same snapshot, so the anchor chosen here is kept when the hint appears.
                contentConstraints.applyTo(contentLayout);
            }
            
            // 启动倒计时器，5秒后显示手指动画
            countDownTimer = new CountDownTimer(5000, 1000) {
                // The 1000 ms interval has no effect because onTick is empty; only the end of the
                // 5000 ms countdown matters.
                @Override
                public void onTick(long millisUntilFinished) {
                    // 每秒执行一次
                }

                @Override
                public void onFinish() {
                    // 5秒后显示手指动画
                    contentConstraints.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                    contentConstraints.applyTo(contentLayout);
                }
            };
            
            // A failed start is only logged, so the quiz still works without the delayed hint.
            try {
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
    }

    private void bindClickListeners() {
        // Both answer rows funnel into onAnswerSelected with index 0 or 1, matching the order of
        // answerBean.getData().
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(answerOneLayout, this::onAnswerOneClick);
        QfqFunctionUtil.setClickEvent(answerTwoLayout, this::onAnswerTwoClick);
    }

    private void onCloseClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from touching the layout after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void onAnswerOneClick() {
        onAnswerSelected(0);
    }

    private void onAnswerTwoClick() {
        onAnswerSelected(1);
    }

    private void onAnswerSelected(int answerIndex) {
        if (answered) {
            return;
        }
        List<CustomAnswerBean.AnswerData> answers = answerBean.getData();
        // A null list or an index past the list's end ends the tap with no visual change.
        if (answers == null || answerIndex >= answers.size()) {
            return;
        }
        
        // 取消倒计时器
        if (countDownTimer != null) {
            // Cancelling before grading means a wrong pick shows the hint at once, and a correct
            // pick keeps it hidden if the five seconds had not yet passed.
            countDownTimer.cancel();
        }
        
        boolean isCorrect = answers.get(answerIndex).isCorrect();
        if (isCorrect) {
            // The flag is set before any styling or ad work, so a quick second tap cannot start a
            // second ad request.
            answered = true;
            if (answerIndex == 0) {
                answerOneLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerOneConstraints.setVisibility(resultOneIcon.getId(), View.VISIBLE);
                answerOneConstraints.applyTo(answerOneLayout);
            } else if (answerIndex == 1) {
                answerTwoLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                resultTwoIcon.setVisibility(View.VISIBLE);
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerTwoConstraints.setVisibility(resultTwoIcon.getId(), View.VISIBLE);
                answerTwoConstraints.applyTo(answerTwoLayout);
            }
            
            // The loading dialog is created lazily and shown only while the fragment manager is
            // alive and the dialog is not already added; onResponse dismisses it whether the video
            // succeeded or not.
            if (coinLoadDialog == null) {
                coinLoadDialog = new CoinLoadDialogFragment();
            }
            if (!getSupportFragmentManager().isDestroyed()
                    && !coinLoadDialog.isAdded()) {
                coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
            }
            // The callback keeps the token from onVideoShow so onResponse can encrypt it; if
            // onVideoShow never ran, the token stays null and null is passed on.
            AdDisplayHelper.loadFullScreenAdByName(this, "chicken_ans_reward", new VideoShowCallback() {
                private String videoToken;

                @Override
                public void onVideoShow(String token) {
                    this.videoToken = token;
                }

                @Override
                public void onVideoSkip() {
                    AdUtils.addCallback(this);
                }

                @Override
                public void onResponse(boolean isSuccess, String appId) {
                    if (coinLoadDialog != null) {
                        coinLoadDialog.dismiss();
                    }
                    if (isSuccess) {
                        // The same position and mission type 4 go to both the eCPM report and the
                        // award request; in requestAdAward, appId becomes the token argument and
                        // the encrypted video token becomes loadId.
                        int adPosition = AdRepository.resolveType(4);
                        String encryptedToken = null;
                        if (videoToken != null) {
                            encryptedToken = QfqAESUtil.encrypt(videoToken);
                        }
                        IdCardUtils.reportEcpm(appId, adPosition, 4, encryptedToken);
                        requestAdAward(appId, adPosition, 4, encryptedToken);
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }
            });

            // Returning here keeps the wrong-answer styling below from running for a correct pick.
            return;
        }
        
        // A wrong pick reveals the finger at once over the correct answer, and answered stays
        // false so the user can try the other option.
        contentConstraints.setVisibility(fingerAnimation.getId(), View.VISIBLE);
        contentConstraints.applyTo(contentLayout);
        //设置答错的样式
        if (answerIndex == 0) {
            answerOneLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
            answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));
            answerOneConstraints.setVisibility(resultOneIcon.getId(), View.VISIBLE);
            answerOneConstraints.applyTo(answerOneLayout);
        } else if (answerIndex == 1) {
            answerTwoLayout.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
            resultTwoIcon.setVisibility(View.VISIBLE);
            answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));
            answerTwoConstraints.setVisibility(resultTwoIcon.getId(), View.VISIBLE);
            answerTwoConstraints.applyTo(answerTwoLayout);
        }
    }

    /**
     * Asks the server for the reward with 2 as an extra argument beside the mission type; on
     * success it counts the answer locally and updates the shared view model before switching
     * screens, and on error it only shows the server message, leaving this screen open with
     * answered still true.
     */
    private void requestAdAward(final String token, int index, int missionType, final String loadId) {
        ChickApi.getInstance().requestAdAward(token, index, missionType, loadId, 2, new ResultCallback<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean data) {
                // localAnswerIndex is kept in MMKV storage and counts up to a cap of 5: a stored 4
                // becomes 5, while a stored 5 stays 5.
                int localIndex = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);
                if (localIndex < 5) {
                    MMKV.defaultMMKV().encode("localAnswerIndex", ++localIndex);
                }
                // consumeMission(2) runs even when the reply carries no feed data; without it the
                // method returns before the weight update and screen change, so this screen stays
                // open.
                IndexViewModel.getInstance().consumeMission(2);
                if (data == null || data.getFeed() == null) {
                    return;
                }
                IndexViewModel.getInstance().setWeight(data.getFeed().getWeight());
                IndexViewModel.getInstance().succeeded.setValue(Boolean.TRUE);
                IndexViewModel.getInstance().setAddWeight(data.getFeed().getAddWeight());
                // The next screen receives missionType 2, and this dialog finishes right after
                // starting it.
                Intent intent = new Intent(AnswerActivityDialog.this, ExtraRPAccountActivityDialog.class);
                intent.putExtra("missionType", 2);
                startActivity(intent);
                finish();
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                }
            }
        });
    }
}
