/*
 * Lets the user choose a QR code logo in one of two ways: from a fixed horizontal row of bundled
 * icons, or from an image picked through the gallery. The chosen Bitmap goes to the hosting
 * CreateQrCodeActivity through updateQrImage, and null is sent when the logo is cleared. Selection
 * state lives in selectedIndex and in the select flags of logoItems, and the adapter callback,
 * clearSelection and the picked-image path keep these in step. Opening the gallery goes through a
 * storage permission dialog first. The picker result comes back in onActivityResult, where a
 * decoded image replaces any preset selection.
 */
package app.home.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.identify.ImagePicker;

import app.base.dialog.BaseFragment;
import app.ui.model.LogoItem;
import app.ui.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.home.adapter.QrCodeLogoAdapter;
import app.identify.qrcode.CreateQrCodeActivity;
import app.permission.dialog.StoragePermissionDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 选择Logo Fragment
 */
public class LogoSelectFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private QrCodeLogoAdapter adapter;
    private List<LogoItem> logoItems;
    private ImageView clearButton;
    private ImageView albumButton;
    private StoragePermissionDialog photoDialog;
    /**
     * The order of these ids fixes each icon's list position, so selectedIndex indexes both this
     * array and logoItems.
     */
    private int[] logoResIds = {
            R.drawable.pub_identify_4_alipay_icon,
            R.drawable.pub_identify_4_wechat_icon,
            R.drawable.pub_identify_4_qq_icon,
            R.drawable.pub_identify_4_wetchat_pay_icon,
            R.drawable.pub_identify_4_jd_icon,
            R.drawable.pub_identify_4_weibo_icon
    };
    /**
     * -1 means no preset icon is selected; otherwise it is an index into logoItems, and that item
     * is the one carrying the select flag.
     */
    private int selectedIndex = -1;

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_qr_code_select_logo;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Views must be looked up before listeners are bound and before the list is built, since
        // both read the fields set there.
        findViews();
        bindClickListeners();
        initLogoList();
    }

    private void findViews() {
        recyclerView = findViewById(R.id.rv_content);
        clearButton = findViewById(R.id.iv_clear);
        albumButton = findViewById(R.id.iv_album);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(clearButton, this::onClearClicked);
        QfqFunctionUtil.setClickEvent(albumButton, this::openAlbum);
    }

    /**
     * 打开相册选择 Logo
     */
    private void openAlbum() {
        showPhotoDialog();
    }

    private void showPhotoDialog() {
        // The dialog and its result listener are created once and reused on later album taps.
        if (photoDialog == null) {
            photoDialog = new StoragePermissionDialog();
            photoDialog.setResultListener(isAllow -> {
                if (isAllow) {
                    // The picker is opened only when the dialog reports permission granted; a
                    // refusal does nothing.
                    ImagePicker.getInstance().pickImageFromFragment(LogoSelectFragment.this);
                }
            });
        }
        // Showing is skipped when the fragment is detached, its child manager is destroyed, or the
        // dialog is already added, so repeated taps don't add it twice.
        if (isAdded()
                && !getChildFragmentManager().isDestroyed()
                && !photoDialog.isAdded()) {
            photoDialog.showIn(getChildFragmentManager());
        }
    }

    /**
     * 清空图片
     */
    private void onClearClicked() {
        // Passing null to updateQrImage drops the logo from the QR image once the list highlight
        // is removed.
        clearSelection();
        ((CreateQrCodeActivity) getActivity()).updateQrImage(null);
    }

    /**
     * 初始化 Logo 列表
     */
    private void initLogoList() {
        if (logoItems == null) {
            logoItems = new ArrayList<>();
        }
        // The list is rebuilt from logoResIds, and any existing selection is restored by flagging
        // the item at selectedIndex.
        logoItems.clear();
        for (int i = 0; i < logoResIds.length; i++) {
            LogoItem item = new LogoItem(logoResIds[i]);
            item.setSelect(i == selectedIndex);
            logoItems.add(item);
        }
        
        // 设置 RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new QrCodeLogoAdapter(logoItems, getContext(), new QrCodeLogoAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(int position) {
                // Suppose icon 1 is selected and icon 3 is tapped. Item 1 is unflagged and
                // rebound, item 3 is flagged and rebound, selectedIndex becomes 3, and icon 3's
                // bitmap is sent. Tapping the already selected item runs the same steps and sends
                // its bitmap again.
                if (selectedIndex != -1) {
                    //取消背景，之前选中的子项
                    logoItems.get(selectedIndex).setSelect(false);
                    // The payload is handed to the adapter's payload-aware bind for this position,
                    // marking the change as a highlight update.
                    adapter.notifyItemChanged(selectedIndex, "更新背景");
                }
                //更新背景
                logoItems.get(position).setSelect(true);
                adapter.notifyItemChanged(position, "更新背景");

                selectedIndex = position;
                int resId = logoItems.get(selectedIndex).getIconResId();
                // decodeResource returns null when the drawable can't be decoded as a bitmap, and
                // in that case the activity is not updated.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                if (bitmap != null && getActivity() != null && getActivity() instanceof CreateQrCodeActivity) {
                    ((CreateQrCodeActivity) getActivity()).updateQrImage(bitmap);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(12), 0, false));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3000 re-checks the media permission on return and opens the picker if it is
        // now granted. From Android 13 (TIRAMISU) on, READ_MEDIA_IMAGES is the permission checked.
        if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePicker.getInstance().pickImageFromFragment(this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePicker.getInstance().pickImageFromFragment(this);
                }
            }
        } else if (requestCode == 4000) {
            // With no result Intent there is no image URI to read, so the logo stays as it was.
            if (data == null) {
                return;
            }
            InputStream inputStream = null;
            Bitmap bitmap = null;
            try {
                inputStream = getContext().getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for content that isn't a decodable image, and that
                // case leaves the current logo untouched, the same as a missing file.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally, so it is released whether or not decoding
                // succeeded.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (bitmap != null) {
                // A gallery image replaces any preset icon, so the list highlight is cleared
                // before the bitmap is sent.
                clearSelection();
                ((CreateQrCodeActivity) getActivity()).updateQrImage(bitmap);
            }
        }
    }

    /**
     * 清理选中的选项
     */
    private void clearSelection() {
        // Does nothing when selectedIndex is already -1, so both the clear button and the gallery
        // path can call it without checking first.
        if (selectedIndex != -1) {
            //取消背景，之前选中的子项
            logoItems.get(selectedIndex).setSelect(false);
            adapter.notifyItemChanged(selectedIndex, "更新背景");
            selectedIndex = -1;
        }
    }

    public interface LogoCallback {
        void onLogoPicked(Bitmap bitmap);
    }
}
