/*
 * Shows a full-screen reward dialog in a big or small style, with the amount, an optional item
 * card and looping animations. show stores the amount, the style flag and the item, then calls
 * showIn and fillResult. setupViews binds the views and applies the style through
 * applyPacketStyle, which reads isBig. fillResult then fills those same views, so they must be
 * bound before showIn returns. Layout changes go through two ConstraintSets cloned from the
 * inflated layouts and applied back. Claiming passes the formatted amount text to a SubmitListener
 * and dismisses, and onDismiss stops the three looping animations.
 */
package dratano.redpacket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.jetbrains.annotations.NotNull;

import app.identify.dialog3.ItemInfoDialog;

import com.bumptech.glide.Glide;

import app.ui.base64.Base64TextView;
import app.model.search.GeneralDataBean;
import app.ui.dialog.BaseDialogFragment2;
import app.main.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Every view field stays null until bindViews runs, so any method that touches views needs
 * setupViews to have run first.
 */
@Deprecated
public class RedPacketResultDialog extends BaseDialogFragment2 {
	private ConstraintLayout clParent;
	private ImageView ivClose;
	private ImageView ivTitle;
	private Base64TextView tvTip;

	/**
	 * Raw amount; showAmount divides it by 10000 and floors the result to four decimals before
	 * formatting, so 12345 becomes 1.2345.
	 */
	private double amount;
	/**
	 * Selects the big or small style; it must be set before setupViews because applyPacketStyle
	 * reads it there.
	 */
	private boolean isBig;

	private ConstraintLayout clSmallPacket;
	private ImageView ivSmallGet;
	private TextView tvSmallMoney;

	private ConstraintLayout clBigPacket;
	private TextView tvBigMoney;
	private ImageView ivBigGet;

	private ConstraintLayout clItemInfo;
	private ImageView ivCover;
	private TextView tvName;
	private ImageView ivFlag;
	private ProgressBar pbRareIndex;
	/**
	 * May be null, in which case the item card is hidden and no name, score or cover is filled.
	 */
	private GeneralDataBean item;
	/**
	 * Formatted amount built by showAmount; resetViews sets it back to null, and it is sent to the
	 * listener only when non-empty.
	 */
	private String valueText;


	/**
	 * Cloned from the inflated layouts in bindViews; an edit takes effect only once applyTo is
	 * called.
	 */
	private ConstraintSet itemInfoConstraints;
	private ConstraintSet parentConstraints;
	/**
	 * Created on the first tap and reused afterwards, so repeated taps don't stack new dialogs
	 * while it is still added.
	 */
	private ItemInfoDialog itemInfoDialog;

	private ImageView ivShineBg;
	private LottieAnimationView lottieAperture;
	private LottieAnimationView lavFireWork;
	/**
	 * The current pulse cycle; each cycle replaces it with a fresh set, and it is nulled when torn
	 * down.
	 */
	private AnimatorSet shineAnimation;


	/**
	 * Inputs are stored before showIn so that setupViews and fillResult both see them.
	 */
	public void show(FragmentManager manager, double amount, boolean isBig, GeneralDataBean item) {
		this.amount = amount;
		this.isBig = isBig;
		this.item = item;
		super.showIn(manager);
		fillResult();
	}


/* ------------------------------------- 数据 ------------------------------------- */


	private void fillResult() {
		// Clears the previous result so a reused dialog shows nothing stale.
		resetViews();

		// The flag icon is visible only in the big style.
		itemInfoConstraints.setVisibility(ivFlag.getId(), isBig ? View.VISIBLE : View.GONE);
		itemInfoConstraints.applyTo(clItemInfo);

		if (parentConstraints != null) {
			// Hides the whole item card when there is no item.
			parentConstraints.setVisibility(clItemInfo.getId(), item != null ? View.VISIBLE : View.GONE);
			parentConstraints.applyTo(clParent);
		}

		if (item != null) {
			if (!StringUtils.isEmpty(item.getKeyword())) {
				tvName.setText(item.getKeyword());
			}

			// The score is scaled by 100, rounded to two decimals, then truncated: a score of
			// 0.875 gives 87.50 and a progress of 87, out of the maximum of 100 set in resetViews.
			BigDecimal scoreDecimal = new BigDecimal(item.getScore());
			BigDecimal tenDecimal = BigDecimal.TEN;
			int scoreInt = scoreDecimal.multiply(tenDecimal).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
			Log.e("TAG", "progress--->" + scoreInt);
			pbRareIndex.setProgress(scoreInt);

			// Prefers the baike_info image URL loaded through Glide; otherwise it decodes the
			// local origin file, and any failure there leaves the cover empty.
			if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
				Glide.with(getContext()).load(item.getBaike_info().getImage_url()).into(ivCover);
			} else {
				try {
					if (!StringUtils.isEmpty(item.getOriginFilePath())) {
						Bitmap bitmap = ImageUtils.getBitmap(item.getOriginFilePath());
						if (bitmap != null) {
							ivCover.setImageBitmap(bitmap);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		showAmount();
	}


	private void showAmount() {
		try {
			// Scale 4 with FLOOR truncates rather than rounds: 12345 gives 1.2345, and 5 gives
			// 0.0005.
			double v = new BigDecimal(amount).divide(new BigDecimal(10000), 4, RoundingMode.FLOOR).doubleValue();
			Log.e("TAG", "v--->" + v);
			// Above 0.01 two decimals are kept (1.2345 -> "1.23"); otherwise four (5 -> "0.0005",
			// 55 -> "0.0055"), so an amount under a cent is not floored to "0". Zero shows "0".
			if (v > 0.01) {
				valueText = BigDecimal.valueOf(v).setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
			} else {
				valueText = BigDecimal.valueOf(v).setScale(4, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
			}

			if (valueText != null) {
				// Texts longer than three characters, such as "1.23", use the smaller size, while
				// "0.5" keeps the larger one. Both sizes are set, but only the visible style's
				// text is filled.
				tvBigMoney.setTextSize(valueText.length() > 3 ? 52 : 75);
				tvSmallMoney.setTextSize(valueText.length() > 3 ? 26 : 35);
				if (isBig) {
					tvBigMoney.setText(valueText);
				} else {
					tvSmallMoney.setText(valueText);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		lavFireWork.setAnimation("lottie/general_identify/pub_identify_4_fire_work.json");
		lavFireWork.playAnimation();
		// Each time the animation ends, it is reloaded and replayed, so the firework loops until
		// onDismiss cancels it.
		lavFireWork.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				lavFireWork.clearAnimation();
				lavFireWork.setAnimation("lottie/general_identify/pub_identify_4_fire_work.json");
				lavFireWork.playAnimation();
			}
		});


		// The big style loops the aperture Lottie in the same way; the small style pulses the
		// shine image instead.
		if (isBig) {
			lottieAperture.setAnimation("lottie/aperture/data.json");
			lottieAperture.setImageAssetsFolder("lottie/aperture/images");
			lottieAperture.playAnimation();
			lottieAperture.addAnimatorListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					lottieAperture.clearAnimation();
					lottieAperture.setAnimation("lottie/aperture/data.json");
					lottieAperture.setImageAssetsFolder("lottie/aperture/images");
					lottieAperture.playAnimation();
				}
			});
		} else {
			startShineAnimation();
		}
	}


	/**
	 * Scales the shine image up by 20% and back again over 800 ms at a constant rate.
	 */
	private void startShineAnimation() {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivShineBg, "scaleX", 1.0f, 1.2f, 1.0f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivShineBg, "scaleY", 1.0f, 1.2f, 1.0f);
		shineAnimation = new AnimatorSet();
		shineAnimation.playTogether(scaleX, scaleY);
		shineAnimation.setDuration(800);
		shineAnimation.setInterpolator(new LinearInterpolator());
		shineAnimation.start();
		// When a cycle ends, its set is torn down with its listeners removed before cancel, so
		// this callback isn't entered again. A new set then starts, which makes the pulse loop
		// indefinitely.
		shineAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ivShineBg.clearAnimation();
				ivShineBg.setAnimation(null);

				if (shineAnimation != null) {
					shineAnimation.pause();
					shineAnimation.removeAllListeners();
					shineAnimation.cancel();
					shineAnimation = null;
				}

				startShineAnimation();
			}
		});
	}


	private void resetViews() {
		ivCover.setImageDrawable(null);

		valueText = null;

		tvName.setText("");
		// Restores the 0 to 100 range that the score progress relies on.
		pbRareIndex.setMax(100);
		pbRareIndex.setProgress(0);

		itemInfoConstraints.setVisibility(ivFlag.getId(), View.GONE);
		itemInfoConstraints.applyTo(clItemInfo);
	}

/* ------------------------------------- 事件处理 ------------------------------------- */


	private void setupClickListeners() {
		// Each control is wired through the helper to its handler below.
		QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClicked);
		QfqFunctionUtil.setClickEvent(ivSmallGet, this::onSmallGetClicked);
		QfqFunctionUtil.setClickEvent(ivBigGet, this::onBigGetClicked);
		QfqFunctionUtil.setClickEvent(clItemInfo, this::openItemInfo);
	}


	/**
	 * Shows the info dialog only when there is an item, the dialog isn't already added, and this
	 * fragment is attached with a live child manager, because showing through a destroyed manager
	 * would fail.
	 */
	private void openItemInfo() {
		if (item != null) {
			if (itemInfoDialog == null) {
				itemInfoDialog = new ItemInfoDialog();
			}
			if (!itemInfoDialog.isAdded() && isAdded() && !getChildFragmentManager().isDestroyed()) {
				itemInfoDialog.showItem(getChildFragmentManager(), "itemInfo", item);
			}
		}
	}


	/**
	 * The listener receives the formatted text, not the raw amount. An empty text or a missing
	 * listener skips the callback, but the dialog is dismissed either way.
	 */
	private void confirmAndDismiss() {
		if (!StringUtils.isEmpty(valueText) && listener != null) {
			listener.onSubmit(valueText);
		}
		dismiss();
	}


	/**
	 * Both claim buttons behave the same; only their visibility depends on the style.
	 */
	private void onSmallGetClicked() {
		confirmAndDismiss();
	}


	private void onBigGetClicked() {
		confirmAndDismiss();
	}


	private void onCloseClicked() {
		dismiss();
	}


/* ------------------------------------- 初始化 ------------------------------------- */


	private SubmitListener listener;


	@Override
	public int layoutId() {
		return R.layout.pub_identify_4_dialog_fragment_red_packet_result;
	}


	@Override
	public void setupViews() {
		// bindViews must run first, because the click listeners and applyPacketStyle use the bound
		// views and parentConstraints.
		bindViews();
		setupClickListeners();
		applyPacketStyle();
	}


	private void bindViews() {
		clParent = rootView.findViewById(R.id.cl_parent);
		ivClose = rootView.findViewById(R.id.iv_close);
		ivTitle = rootView.findViewById(R.id.iv_title);
		tvTip = rootView.findViewById(R.id.tv_tip);
		clSmallPacket = rootView.findViewById(R.id.cl_small_packet);
		ivSmallGet = rootView.findViewById(R.id.iv_small_get);
		tvSmallMoney = rootView.findViewById(R.id.tv_small_money);
		clBigPacket = rootView.findViewById(R.id.cl_big_packet);
		tvBigMoney = rootView.findViewById(R.id.tv_big_money);
		ivBigGet = rootView.findViewById(R.id.iv_big_get);
		clItemInfo = rootView.findViewById(R.id.cl_item_info);
		ivCover = rootView.findViewById(R.id.iv_cover);
		tvName = rootView.findViewById(R.id.tv_name);
		ivFlag = rootView.findViewById(R.id.iv_flag);
		pbRareIndex = rootView.findViewById(R.id.pb_rare_index);

		ivShineBg = rootView.findViewById(R.id.iv_shine_bg);
		lottieAperture = rootView.findViewById(R.id.lottie_aperture_bg);
		lavFireWork = rootView.findViewById(R.id.lav_fire_work);

		// Cloning captures the layout's own constraints, so the later visibility, ratio and anchor
		// edits start from them.
		parentConstraints = new ConstraintSet();
		parentConstraints.clone(clParent);

		itemInfoConstraints = new ConstraintSet();
		itemInfoConstraints.clone(clItemInfo);

	}


	/**
	 * Switches the title, the tip and the visibility of the packet and aperture by style. The "h,"
	 * ratio derives height from width, for example 86/618 of the width in the big style. The item
	 * card is re-anchored below whichever packet is visible, with a 48dp top margin.
	 */
	private void applyPacketStyle() {
		ivTitle.setImageResource(isBig
				? R.drawable.pub_identify_4_big_packet_title
				: R.drawable.pub_identify_4_small_packet_title);
		tvTip.setText(isBig ? getString(R.string.pub_identify_get_big_award)
						: getString(R.string.pub_identify_get_small_award),
				TextView.BufferType.NORMAL);
		parentConstraints.setDimensionRatio(ivTitle.getId(), isBig ? "h,618:86" : "h,695:86");
		parentConstraints.setVisibility(clBigPacket.getId(), isBig ? View.VISIBLE : View.GONE);
		parentConstraints.setVisibility(clSmallPacket.getId(), isBig ? View.GONE : View.VISIBLE);
		parentConstraints.setVisibility(lottieAperture.getId(), isBig ? View.VISIBLE : View.GONE);

		parentConstraints.clear(clItemInfo.getId(), ConstraintSet.TOP);
		parentConstraints.connect(clItemInfo.getId(), ConstraintSet.TOP,
				isBig ? clBigPacket.getId() : clSmallPacket.getId(),
				ConstraintSet.BOTTOM);

		parentConstraints.setMargin(clItemInfo.getId(), ConstraintSet.TOP, SizeUtils.dp2px(48));

		parentConstraints.applyTo(clParent);
	}


	@Override
	public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
		// Stops the looping animations when the dialog goes away. The shine set's listeners are
		// removed before cancel, so its end callback can't start another cycle after dismissal.
		super.onDismiss(dialog);
		try {
			ivShineBg.clearAnimation();
			ivShineBg.setAnimation(null);

			if (shineAnimation != null) {
				shineAnimation.pause();
				shineAnimation.removeAllListeners();
				shineAnimation.cancel();
				shineAnimation = null;
			}

			if (lottieAperture != null) {
				lottieAperture.cancelAnimation();
				lottieAperture.clearAnimation();
			}

			if (lavFireWork != null) {
				lavFireWork.cancelAnimation();
				lavFireWork.clearAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onStart() {
		// Each time the dialog starts, its window is expanded to fill the screen and centered.
		super.onStart();
		Dialog dialog = this.dialog;
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams params = window.getAttributes();
				params.gravity = Gravity.CENTER;
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.height = ViewGroup.LayoutParams.MATCH_PARENT;
				window.setAttributes(params);
			}
		}
	}


	/**
	 * Should be set before the user claims; without it, claiming only dismisses.
	 */
	public void setSubmitListener(SubmitListener listener) {
		this.listener = listener;
	}

	/* ------------------------------------- 监听器 ------------------------------------- */


	public interface SubmitListener {
		/**
		 * Receives the formatted amount text, for example "1.23".
		 */
		void onSubmit(String value);
	}
}
