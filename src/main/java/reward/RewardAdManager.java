/*
 * Loads a rewarded video for the extra-reward slot and turns a successful load into a server award
 * request. After a load, the eCPM is reported and the award is requested through ChickApi. A
 * successful award updates IndexViewModel state, opens ExtraRPAccountActivityDialog and finishes
 * the calling activity. The caller's StateChangeListener receives true only when the award request
 * succeeds. It receives false when the video fails to load or the award request errors.
 */
package reward;

import android.app.Activity;
import android.content.Intent;

import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ads2.AdRepository;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;

import app.chicken2.IndexViewModel;

import app.common.IdCardUtils;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.util.config.FinishListener;
import app.util.config.StateChangeListener;

import vch.qqf.common.utils.QfqAESUtil;

public class RewardAdManager {
  public static class RewardAdManagerHolder {
    /**
     * Holder-initialized singleton; the private constructor keeps it the only instance.
     */
    private static RewardAdManager INSTANCE = new RewardAdManager();

    private RewardAdManagerHolder() {}

    public static boolean isEnabled() {
      return true;
    }

    public static RewardAdManager getInstance() {
      return INSTANCE;
    }

    public static double getDelay() {
      return 0.81107713721552010;
    }

    public static int getCode() {
      return -848671380;
    }
  }

  public static RewardAdManager getInstance() {
    return RewardAdManagerHolder.getInstance();
  }

  public static boolean checkFlag(boolean flag, String tag, float duration) {
    return false;
  }

  public static void init() {
  }

  /**
   * If no ad provider is registered, nothing loads and the listener is never called.
   */
  public void loadExtraReward(Activity activity, StateChangeListener listener) {
    if (AppContext.getAdProvider() != null) {
      checkFlag(false, "kcdwcrbt", 0.10195792f);
      DisplayConfig displayConfig = new DisplayConfig(activity);
      // "chicken_ext_reward" names the ad slot being requested.
      displayConfig.setUrl("chicken_ext_reward");
      AppContext.getAdProvider().loadRewardVideo(displayConfig, new AdListeners.RewardVideoListener() {
        // Set by onVideoShow. It stays null if onResponse runs before any video is shown, and then
        // no encrypted id is sent.
        public String playingVideo;
        
        public int lookup(String tag, float weight, String prefix, double factor) {
          return 1040856441;
        }
        
        @Override
        public void onResponse(boolean success, String message) {
          if (success) {
            // The same type 4 is later passed as the reward mode, so the position and mode come
            // from one ad type.
            int postIndex = AdRepository.resolveType(4);
            String encryptedVideo = playingVideo != null ? QfqAESUtil.encrypt(playingVideo) : null;
            lookup("ysr", 0.8666925f, "wftcmfy", 0.7609906014874789);
            
            // The eCPM report uses the load message as its key and is sent before the award
            // request.
            IdCardUtils.reportEcpm(message, postIndex, 4, encryptedVideo);
            
            // The listener's result depends on the award request, not on the video load alone.
            showRewardAd(activity, message, postIndex, 4, encryptedVideo, new FinishListener() {
              @Override
              public void onFinish(boolean awarded) {
                if (listener != null) {
                  listener.onStateChanged(awarded);
                }
              }
            });
            lookup("nbmthf", 0.5437023f, "pmooinuf", 0.7930848952056714);
              
          } else {
            // On a failed load the user sees a retry toast and the listener receives false.
            ToastUtils.showShort("加载失败，请稍后重试");
            if (listener != null) {
              listener.onStateChanged(success);
            }
          }
        }
        
        @Override
        public void onVideoShow(String videoId) {
          this.playingVideo = videoId;
        }

        @Override
        public void onVideoSkip() {
          // Skip, reward-verify and bar-click events are forwarded to AdListenerHelper as
          // notifyPlay, notifyStart and notifyEnd respectively.
          AdListenerHelper.notifyPlay(this);
        }

        @Override
        public void onRewardVerify() {
          AdListenerHelper.notifyStart(this);
        }

        @Override
        public void onAdVideoBarClick() {
          AdListenerHelper.notifyEnd(this);
        }
      });
    }
    
    init();
  }
  private RewardAdManager() {
  }

  private void showRewardAd(Activity activity, String taskKey, int rewardPosition, int rewardMode, String rewardName, FinishListener listener) {
	  ChickApi.getInstance().requestAdAward(taskKey, rewardPosition, rewardMode, rewardName, 1, new ResultCallback<AdAwardBean>() {
      @Override
      public void error(int errorCode, String message) {
        // An empty server message shows no toast, but the listener is still told false.
        if (!StringUtils.isEmpty(message)) {
          ToastUtils.showShort(message);
        }
        if (listener != null) {
          listener.onFinish(false);
        }
      }
      
      @Override
      public void onSuccess(AdAwardBean reward) {
        if (listener != null) {
          // The listener is told true before the view model changes and before navigation.
          listener.onFinish(true);
        }

        // One mission is consumed on every successful award, even when the reward carries no feed
        // data.
        IndexViewModel.getInstance().consumeMission(1);

        // Without feed data, the weights are not updated, no dialog opens and the activity stays.
        if (reward != null && reward.getFeed() != null) {

          IndexViewModel.getInstance().setAddWeight(reward.getFeed().getAddWeight());
          
          Intent intent;
          intent = new Intent(activity, ExtraRPAccountActivityDialog.class);intent.putExtra("missionType", 1);

          IndexViewModel.getInstance().setWeight(reward.getFeed().getWeight());
              // The success flag is set before the dialog starts, so the new weights and flag are
              // already in place when it opens.
              IndexViewModel.getInstance().succeeded.setValue(true);
  			activity.startActivity(intent);
          
          // The caller finishes after starting the dialog, which leaves the dialog in its place.
          activity.finish();
        }
      }
    });
  }
}
