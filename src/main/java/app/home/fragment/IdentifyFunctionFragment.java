/*
 * Shows a grid of identify features and routes a tapped item to its screen. onCreateView reads a
 * style number, a comma-separated list of type ids and an AI flag from the arguments. It then sets
 * the grid's column count and spacing, and builds one item per entry of the parallel type, title,
 * icon and background arrays chosen for the style. Only items whose type is in the id list are
 * kept, in that list's order, and setupItems gives each a layout, span and description before
 * passing them to the adapter. handleClick checks camera permission for every type except 1 and
 * -1, then openFunction starts the matching activity, dialog or identify call.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.identify.ThermalGuidePrefs;
import app.identify.IdentifyManager;
import app.identify.TokenManager;

import app.base.dialog.BaseFragment;
import app.ui.model.GridItemBean;
import app.core.feature.R;
import app.ui.decoration.GridSpanSpacingDecoration;
import app.home.adapter.IdentifyTypeAdapter;
import app.main.identify.ui.identify.measure.temperature.TemperatureMeasureActivity;
import app.identify.audit2.IdentifyCameraActivity;
import app.identify.qrcode.GenerateQrCodeIndexActivity;
import app.dialog.thermal.ThermalGuideDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.result.TransformCameraActivity;
import app.identify.album.OcrTakePicActivity;

import vch.qqf.common.utils.Base64Utils;

public class IdentifyFunctionFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Stays 2 when the fragment has no arguments, and 2 is also the getInt fallback in
     * onCreateView; styles other than 3 to 6 all use the default path.
     */
    private int styleType = 2;
    /**
     * Comma-separated type ids that decide which items are shown and in what order; null or empty
     * leaves the grid empty.
     */
    private String typeIds;
    /**
     * Chooses which type id array openFunction passes to startIdentifyIfValid.
     */
    private boolean fromAi;

    /**
     * Holds the items picked from the full list; it is the same list object later given to the
     * adapter.
     */
    private List<GridItemBean> selectedItems;
    private IdentifyTypeAdapter adapter;

    /**
     * Entry i styles the item whose type is typeIdList[i] and whose title is titleResIds[i]. This
     * array and bgColorsV1 serve styles other than 3, 4, 5 and 6, and each has 12 entries to match
     * the base arrays.
     */
    private final int[] iconsV1 = {
            R.drawable.pub_identify_4_measure_icon_v2,
            R.drawable.pub_identify_4_qr_code_icon_v2,
            R.drawable.pub_identify_4_word_icon_v2,
            R.drawable.pub_identify_4_fruit_icon_v2,
            R.drawable.pub_identify_4_plant_icon_v2,
            R.drawable.pub_identify_4_animal_icon_v2,
            R.drawable.pub_identify_4_car_icon_v2,
            R.drawable.pub_identify_4_ai_painter_icon_v2,
            R.drawable.pub_identify_4_face_age_change_icon_v2,
            R.drawable.pub_identify_4_x_ray_icon_v2,
            R.drawable.pub_identify_4_temperature_measure_icon_v2,
            R.drawable.pub_identify_4_count_icon_v2,
    };

    private final int[] bgColorsV1 = {
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_ff4084f8_bg,
            R.drawable.pub_identify_4_radius_10dp_ff8f0b_bg,
            R.drawable.pub_identify_4_radius_10dp_ff7c29_bg,
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_fb3465_bg,
            R.drawable.pub_identify_4_radius_10dp_4d6aff_bg,
            R.drawable.pub_identify_4_radius_10dp_fffb49d3_bg,
            R.drawable.pub_identify_4_radius_10dp_ffff4f79_bg,
            R.drawable.pub_identify_4_radius_10dp_4d6aff_bg,
            R.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            R.drawable.pub_identify_4_radius_10dp_ff4084f8_bg,
    };

    /**
     * Used with bgColorsV2 for style 3; entry 0 reuses the v4 measure icon.
     */
    private final int[] iconsV3 = {
            R.drawable.pub_identify_4_measure_icon_v4,
            R.drawable.pub_identify_4_qr_code_icon_v3,
            R.drawable.pub_identify_4_word_icon_v3,
            R.drawable.pub_identify_4_fruit_icon_v3,
            R.drawable.pub_identify_4_plant_icon_v3,
            R.drawable.pub_identify_4_animal_icon_v3,
            R.drawable.pub_identify_4_car_icon_v3,
            R.drawable.pub_identify_4_ai_painter_icon_v3,
            R.drawable.pub_identify_4_face_age_change_icon_v3,
            R.drawable.pub_identify_4_x_ray_icon_v3,
            R.drawable.pub_identify_4_temperature_measure_icon_v3,
            R.drawable.pub_identify_4_count_icon_v3,
    };

    private final int[] bgColorsV2 = {
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff7227_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff4487f5_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff8f29_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffffb50d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff5b76ed_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffff8f29_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ffffb50d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff5b76ed_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            R.drawable.pub_identify_4_radius_12dp_pub_identify_ff4889ff_bg,
    };

    /**
     * Used for style 4 with no background table, so those items never get setBgResId.
     */
    private final int[] iconsV4 = {
            R.drawable.pub_identify_4_measure_icon_v4,
            R.drawable.pub_identify_4_qr_code_icon_v4,
            R.drawable.pub_identify_4_word_icon_v4,
            R.drawable.pub_identify_4_fruit_icon_v4,
            R.drawable.pub_identify_4_plant_icon_v4,
            R.drawable.pub_identify_4_animal_icon_v4,
            R.drawable.pub_identify_4_car_icon_v4,
            R.drawable.pub_identify_4_ai_painter_icon_v4,
            R.drawable.pub_identify_4_face_age_change_icon_v4,
            R.drawable.pub_identify_4_x_ray_icon_v4,
            R.drawable.pub_identify_4_temperature_measure_icon_v4,
            R.drawable.pub_identify_4_count_icon_v4,
    };

    /**
     * Has 14 entries, the length the title and type arrays are copied to for style 5. Index 0 and
     * indexes 11 to 13 hold 0 instead of a drawable id.
     */
    private final int[] iconsV5 = {
            0,
            R.drawable.pub_identify_4_qr_code_icon_v5,
            R.drawable.pub_identify_4_word_icon_v5,
            R.drawable.pub_identify_4_fruit_icon_v5,
            R.drawable.pub_identify_4_plant_icon_v5,
            R.drawable.pub_identify_4_animal_icon_v5,
            R.drawable.pub_identify_4_car_icon_v5,
            R.drawable.pub_identify_4_ai_painter_icon_v5,
            R.drawable.pub_identify_4_face_age_change_icon_v5_special,
            R.drawable.pub_identify_4_x_ray_icon_v5_2,
            R.drawable.pub_identify_4_temperature_measure_icon_v5_2,
            0,//计数 0
            0,// 专用于识红包图标 0
            0,//热成像 0
    };

    /**
     * Style 5 backgrounds, parallel to iconsV5; index 12, which becomes type 13, holds 0.
     */
    private final int[] bgColorsV5 = {
            R.drawable.pub_identify_4_measure_v5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg, //扫码
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            R.drawable.pub_identify_4_radius_10dp_ffff4f79_bg,
            R.drawable.pub_identify_4_radius_15dp_fffebb6c_to_fffe8b1e_bg,
            R.drawable.pub_identify_4_radius_15dp_ff10e3a2_to_ff07bf83_bg,
            R.drawable.pub_identify_4_count_object_bg_v5,
            0,
            R.drawable.pub_identify_4_thermal_img_bg_v5,
    };

    /**
     * Has 13 entries, the length used for style 6, whose last slot becomes type 13 with icon 0.
     */
    private final int[] iconsV6 = {
            R.drawable.pub_identify_4_measure_icon_v6,
            R.drawable.pub_identify_4_qr_code_icon_v6,
            R.drawable.pub_identify_4_word_icon_v6,
            R.drawable.pub_identify_4_fruit_icon_v6,
            R.drawable.pub_identify_4_plant_icon_v6,
            R.drawable.pub_identify_4_animal_icon_v6,
            R.drawable.pub_identify_4_car_icon_v6,
            R.drawable.pub_identify_4_ai_painter_icon_v6,
            R.drawable.pub_identify_4_face_age_change_icon_v6,
            R.drawable.pub_identify_4_x_ray_icon_v6,
            R.drawable.pub_identify_4_temperature_measure_icon_v6,
            R.drawable.pub_identify_4_count_icon_v6,
            0,// 专用于识红包图标 0
    };

    private final int[] bgColorsV6 = {
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg, //扫码
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ffffd476_to_ffffecae_bg,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffc0a6_to_ffffe1d2_bg,
            R.drawable.pub_identify_4_radius_15dp_ffd2c8ff_to_ffebe6ff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffd2c8ff_to_ffebe6ff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffffc0a6_to_ffffe1d2_bg,
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            R.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            R.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            0, //拍照果红包
    };

    /**
     * Created on the first tip and reused, so one dialog instance serves every later click.
     */
    private CameraPermissionTipDialog permissionTipDialog;

    /**
     * Not final because styles 5 and 6 replace it with a longer copy in loadFunctionList.
     */
    private int[] titleResIds = {
            R.string.pub_identify_measure,
            R.string.pub_identify_qr_code_identify,
            R.string.pub_identify_word_identify,
            R.string.pub_identify_fruit_identify,
            R.string.pub_identify_plant_identify,
            R.string.pub_identify_animal_identify,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_ai_painter,
            R.string.pub_identify_face_age_change,
            R.string.pub_identify_X_ray_simulator,
            R.string.pub_identify_temperature_measurement,
            R.string.pub_identify_scan_count,
    };

    //7测量 1二维码 2识字 3识水果 4识植物 5识动物 6识车辆 10AI绘画 9 12
    private int[] typeIdList = {
            7,
            1,
            2,
            3,
            4,
            5,
            6,
            10,
            9,
            8,
            11,
            12,
    };

    /**
     * Stores the three values under keys that onCreateView reads back, so the key strings in both
     * places must stay equal.
     */
    public static IdentifyFunctionFragment newInstance(int indexStyleType, String typeIds, boolean isFromAi) {
        Bundle args = new Bundle();
        args.putInt("indexStyleType", indexStyleType);
        args.putString("typeIds", typeIds);
        args.putBoolean("isFromAi", isFromAi);
        IdentifyFunctionFragment fragment = new IdentifyFunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_identify_function;
    }

    @Override
    public boolean shouldPadContent() {
        return false;
    }

    /**
     * The order matters. findViews must set recyclerView before setupRecyclerView uses it, and
     * setupRecyclerView creates the adapter that setupItems fills. loadFunctionList creates
     * selectedItems, and setupItems would throw on a null list without it.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            styleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
            fromAi = getArguments().getBoolean("isFromAi");
        }
        findViews();
        setupRecyclerView();
        loadFunctionList();
        setupItems();
    }

    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
    }

    /**
     * Style 4 gets 3 columns with 10dp spacing, style 6 gets 2 columns with 10dp, and every other
     * style gets 2 columns with 15dp. The span values set in setupItems are sized to these counts.
     */
    private void setupRecyclerView() {
        if (styleType == 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.addItemDecoration(new GridSpanSpacingDecoration(SizeUtils.dp2px(10), 3));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (styleType == 6) {
                recyclerView.addItemDecoration(new GridSpanSpacingDecoration(SizeUtils.dp2px(10), 2));
            } else {
                recyclerView.addItemDecoration(new GridSpanSpacingDecoration(SizeUtils.dp2px(15), 2));
            }
        }
        // Clicks from the adapter arrive as an item type in handleClick.
        adapter = new IdentifyTypeAdapter(this, styleType, this::handleClick);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds every item for the style, then keeps those named in typeIds. For typeIds "2,7,99" the
     * result is the word item and then the measure item, while 99 matches nothing and is dropped.
     */
    private void loadFunctionList() {
        List<GridItemBean> itemList = new ArrayList<>();
        int[] iconIds, bgIds;

        if (styleType == 3) {
            iconIds = iconsV3;
            bgIds = bgColorsV2;
        } else if (styleType == 4) {
            iconIds = iconsV4;
            bgIds = null;
        } else if (styleType == 5) {
            // The title and type arrays are sized to the style table here and for style 6. This
            // keeps their lengths equal to the 14- and 13-entry style tables. Each copy starts from the
            // current field value.
            titleResIds = Arrays.copyOf(titleResIds, iconsV5.length);
            // For style 5 both arrays grow from 12 to 14 entries, with the two new slots first
            // padded with 0. Slot 12 then becomes type 13 with the red envelope title, and slot 13
            // becomes type 14 with the thermal title.
            typeIdList = Arrays.copyOf(typeIdList, iconsV5.length);
            titleResIds[titleResIds.length - 2] = R.string.pub_identify_take_photos_brought_a_red_envelope;
            typeIdList[typeIdList.length - 2] = 13;
            titleResIds[titleResIds.length - 1] = R.string.pub_identify_thermal_imaging_scanner;
            typeIdList[typeIdList.length - 1] = 14;
            iconIds = iconsV5;
            bgIds = bgColorsV5;
        } else if (styleType == 6) {
            // For style 6 the arrays grow to 13 entries, and slot 12 becomes type 13.
            titleResIds = Arrays.copyOf(titleResIds, iconsV6.length);
            typeIdList = Arrays.copyOf(typeIdList, iconsV6.length);
            titleResIds[titleResIds.length - 1] = R.string.pub_identify_take_photos_brought_a_red_envelope;
            typeIdList[typeIdList.length - 1] = 13;
            iconIds = iconsV6;
            bgIds = bgColorsV6;
        } else {
            iconIds = iconsV1;
            bgIds = bgColorsV1;
        }

        // The loop is bounded by typeIdList, so the chosen icon and background arrays must be at
        // least as long, or iconIds[i] throws.
        for (int i = 0; i < typeIdList.length; i++) {
            GridItemBean item = new GridItemBean(typeIdList[i], getResources().getString(titleResIds[i]), iconIds[i]);
            // the red envelope title is stored Base64-encoded
            if (typeIdList[i] == 13) {
                // Replaces the title set by the constructor just above with the decoded form of
                // the same string resource.
                item.setTitle(Base64Utils.decodeStr(getResources().getString(titleResIds[i])));
            }
            // Style 4 passes null here, so its items keep whatever background the bean holds by
            // default.
            if (bgIds != null) item.setBgResId(bgIds[i]);
            itemList.add(item);
        }

        // Cleared rather than replaced, so a second call does not append duplicates to a list the
        // adapter may already hold.
        if (selectedItems == null) selectedItems = new ArrayList<>();
        selectedItems.clear();

        if (!StringUtils.isEmpty(typeIds)) {
            try {
                // Empty pieces such as the middle of "1,,3" are skipped. A repeated id such as
                // "1,1" adds the same item object twice.
                String[] idArray = typeIds.split(",");
                for (String tid : idArray) {
                    if (!StringUtils.isEmpty(tid)) {
                        int id = Integer.parseInt(tid);
                        for (GridItemBean item : itemList) {
                            if (item.getType() == id) {
                                selectedItems.add(item);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A piece that is not a number, as in "2,x,7", stops parsing at "x". Items already
                // added, here type 2, stay in the list, and the ids after it are lost.
                e.printStackTrace();
            }
        }
    }

    private void setupItems() {
        // View types here are layout resource ids, so the adapter picks the item layout from the
        // same value.
        for (GridItemBean item : selectedItems) {
            if (styleType == 4) {
                if (item.getType() == 7) {
                    // A span of 3 equals the three columns set for style 4.
                    item.setSpan(3);
                    item.setViewType(R.layout.pub_identify_4_item_identify_type_measure_v4);
                } else {
                    item.setViewType(R.layout.pub_identify_4_item_identify_type_v4);
                }
            } else if (styleType == 5) {
                int type = item.getType();
                // Types 7, 12 and 14 share one image-title layout. Each of them then sets its own
                // title image, width fraction, aspect ratio string and description text.
                if (type == 7 || type == 12 || type == 14 || type == 15) {
                    item.setSpan(2);
                    item.setViewType(R.layout.pub_identify_4_item_layout_img_title_common_type_v5);
                    item.setImgBg(true);
                    if (item.getType() == 7) {
                        item.setImgTitleResId(R.drawable.pub_identify_4_measure_title_v5);
                        item.setTitleWidthPercent(0.256f);
                        item.setTitleAspectRatio("h,189:43");
                        item.setDesc(getString(R.string.pub_identify_measure_desc_v5));
                    } else if (item.getType() == 12) {
                        item.setImgTitleResId(R.drawable.pub_identify_4_count_object_title_v5);
                        item.setTitleWidthPercent(0.256f);
                        item.setTitleAspectRatio("h,189:43");
                        item.setDesc(getString(R.string.pub_identify_count_object_desc_v5));
                    } else if (item.getType() == 14) {
                        item.setImgTitleResId(R.drawable.pub_identify_4_thermal_img_title_v5);
                        // The thermal item uses a wider title fraction, 0.384, than the 0.256 of
                        // the measure and count items.
                        item.setTitleWidthPercent(0.384f);
                        item.setTitleAspectRatio("h,189:44");
                        item.setDesc(getString(R.string.pub_identify_simulate_thermal_imagery_desc));
                    }
                } else if (item.getType() == 13) {
                    item.setSpan(2);
                    item.setViewType(R.layout.pub_identify_4_item_layout_general_type_v5);
                } else if (item.getType() == 11 || item.getType() == 8) {
                    // The enclosing condition makes the type 8 or 11, so one branch always assigns
                    // desc before it is set.
                    String desc = null;
                    if (item.getType() == 8) {
                        desc = getString(R.string.pub_identify_x_ray_desc);
                    } else if (item.getType() == 11) {
                        desc = getString(R.string.pub_identify_temperature_measure_desc);
                    }
                    item.setDesc(desc);
                    item.setViewType(R.layout.pub_identify_4_item_layout_special_common_type_v5);
                } else if (item.getType() == 9) {
                    item.setSpan(2);
                    item.setDesc(getString(R.string.pub_identify_face_age_change_desc));
                    item.setViewType(R.layout.pub_identify_4_item_layout_face_age_change_v5);
                } else {
                    item.setViewType(R.layout.pub_identify_4_item_layout_common_type_v5);
                }

            } else if (styleType == 6) {
                // Every style 6 item gets a span of 2, the full column count of that grid.
                item.setSpan(2);
                if (item.getType() == 13) {
                    item.setViewType(R.layout.pub_identify_4_item_layout_general_type_v5);
                } else {
                    item.setViewType(R.layout.pub_identify_4_item_layout_common_type_v6);
                }
            } else if (styleType == 3) {
                item.setViewType(R.layout.pub_identify_4_item_identify_type);
            } else {
                // Only the measure item gets a span of 2 in the default styles; all others keep
                // the bean's default span.
                if (item.getType() == 7) {
                    item.setSpan(2);
                }
                item.setViewType(R.layout.pub_identify_4_item_identify_type_v2);
            }
        }
        // The adapter is null only if setupRecyclerView did not run before this method.
        if (adapter != null) {
            adapter.setItems(selectedItems);
        }
        // Token keys 1, 2 and 3 are each checked on their own, and a fetch with a null callback
        // starts only for an expired one, so the grid does not wait on any of them.
        if (TokenManager.getInstance().isTokenExpired(1)) {
            TokenManager.getInstance().fetchAccessToken(1, null);
        }
        if (TokenManager.getInstance().isTokenExpired(2)) {
            TokenManager.getInstance().fetchAccessToken(2, null);
        }
        if (TokenManager.getInstance().isTokenExpired(3)) {
            TokenManager.getInstance().fetchAccessToken(3, null);
        }
    }

    /**
     * Every route except -1 and type 1 goes through the camera permission check. A type that
     * reaches the permission tip comes back here once the tip reports a grant.
     */
    private void handleClick(int type){
        if (type == -1) return;

        // the QR code page needs no camera permission
        if (type == 1) {
            openFunction(type);
            return;
        }

        if (hasCameraPermission()) {
            openFunction(type);
        } else {
            showCameraPermissionTip(type);
        }
    }

    private boolean hasCameraPermission() {
        // Asks PermissionUtils about the permission string "CAMERA"; a false result sends the
        // click to showCameraPermissionTip.
        return PermissionUtils.isGranted("CAMERA");
    }

    /**
     * Each type maps to one target, and unmatched types fall into the final branch. Type 2 leaves
     * that branch early for the OCR screen.
     */
    private void openFunction(int type) {
        if (type == 1) {
            Intent intent = new Intent(getContext(), GenerateQrCodeIndexActivity.class);
            startActivity(intent);
        } else if (type == 10 || type == 9) {
            // Types 9 and 10 share one activity, which receives the type to tell them apart.
            TransformCameraActivity.launch(getContext(), type);
        } else if (type == 7) {
            IdentifyManager.getInstance().startMeasureActivity(getContext(),true);
        } else if (type == 8) {
            IdentifyManager.getInstance().openXRayScan(getContext());
        } else if (type == 11) {
            //跳转至测体温
            startActivity(new Intent(getContext(), TemperatureMeasureActivity.class));
        } else if (type == 12) {
            IdentifyManager.getInstance().openPcpPage(getContext());
        } else if (type == 13) {//识领取到的红包
            Intent intent = new Intent(getContext(), IdentifyCameraActivity.class);
            startActivity(intent);
        } else if (type == 14) {//热成像
            // When isShown returns true a ThermalGuideDialog is shown; when it returns false,
            // ThermalGuidePrefs.showGuide handles the tap instead.
            if (ThermalGuidePrefs.getInstance().isShown()) {
                ThermalGuideDialog guideDialog = new ThermalGuideDialog();
                // Showing is skipped when the fragment is detached, its child manager is
                // destroyed, or this new dialog already reports being added.
                if (isAdded() && !getChildFragmentManager().isDestroyed() && !guideDialog.isAdded()) {
                    guideDialog.show(getChildFragmentManager(), "thermalImageGuide");
                }
            } else {
                ThermalGuidePrefs.getInstance().showGuide(getContext(), true);
            }
        } else {
            if (type == 2){
                OcrTakePicActivity.start(getContext());
                return;
            }
            // For types 3 to 6 and any other unmatched type, fromAi picks the cached id array over
            // the default one passed to startIdentifyIfValid.
            int[] types = fromAi ? IdentifyManager.cachedTypeIds : IdentifyManager.DEFAULT_TYPE_IDS;
            IdentifyManager.getInstance().startIdentifyIfValid(getContext(), type, types);
        }
    }

    /**
     * The value received is the item type from handleClick, not a grid position.
     */
    private void showCameraPermissionTip(int position) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog();
        }
        // The listener is replaced on each call, so only the type from the latest tap is retried
        // after a grant. The retry goes back through handleClick, which checks the permission
        // again.
        permissionTipDialog.setResultListener(isGranted -> {
            if (isGranted) {
                handleClick(position);
            }
        });
        // The show is skipped while the reused dialog is still added, so repeated taps do not
        // stack a second copy.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionTipDialog.isAdded()) {
            permissionTipDialog.show(getChildFragmentManager(), "cameraPermissionTip");
        }
    }
}
