/*
 * Shows a bottom-sheet filter dialog where the user picks one of three game types, a device
 * platform, a minimum/maximum numeric range and a classification, then returns those choices to
 * the host activity. The host sets the preset values with setDjjType, and onViewCreated turns them
 * into selected buttons and the gameType, deviceType and classifyId fields before it loads the
 * classification grid. Clicks in onClick only change those fields and the button selection states.
 * The confirm button checks the range, hides the sheet and passes everything to the
 * GametopsCallBack the host implements. The reset button restores the defaults and reloads the
 * grid.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.main.adapter.GameTopAdapter;
import com.cyberia.game.util.DataRequestUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OffSetctionDialogFragment extends BaseFullBottomSheetFragment implements View.OnClickListener {
    /**
     * Set in onAttach by casting the host context, so the host activity must implement
     * GametopsCallBack or attaching throws ClassCastException; it receives the confirmed filter.
     */
    private GametopsCallBack mCallback;
    TextView tvBt;
    TextView tvDiscount;
    TextView tvH5;
    TextView tvIos;
    TextView tvAndroid;
    TextView tvAll;
    GridView gridView;
    TextView tvReset;
    TextView tvConfirm;
    EditText minInput;
    EditText maxInput;
    GameTopAdapter adapter;

    View rootView;
    public static int adas;
    public static int xss;
    /**
     * Preset values stored by setDjjType; they are read only in onViewCreated, so they must be set
     * before the view is created. An empty string means no preset.
     */
    private String gameDeviceType = "", gameSpeciesType = "", zuiGao = "", zuiDi = "", game_classify_id = "";
    /**
     * Flat list behind the grid; index i here matches grid position i, which the item-click
     * listener relies on. Entry 0 is the added "all" item with id "0".
     */
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> classifyList = new ArrayList<ClassifyInfo.GameClassifyListBean.SubClassifyListBean>();
    /**
     * Current game type "1", "2" or "3", kept in step with which of the three type buttons is
     * selected.
     */
    String gameType = "1";
    /**
     * Current device: "1" for the Android button, "2" for iOS, "0" for all.
     */
    String deviceType = "1";
    /**
     * Currently chosen classification id; "0" (the "all" entry) is sent as an empty string on
     * confirm.
     */
    String classifyId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //在这里拿到activity对象
        mCallback = (GametopsCallBack) context;
    }

    /**
     * Sheet top offset is 10% of the display height, rounded, but only on displays taller than
     * 1280 px, otherwise 0. For example, 1920 gives Math.round(192.0) = 192, while 1280 gives 0.
     */
    public static int getScreenHeight(Context c) {
        int i = 0;
        int screenHeight = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        if (screenHeight > 1280) {
            double ads = (Math.round(screenHeight * 0.1));
            i = (int) ads;
        }
        return i;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogsTheme);
        // Passes that offset to the base sheet before the dialog is built.
        setTopOffset(getScreenHeight(getActivity()));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        win.getAttributes();
        // ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens for the
        // range inputs.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        win.setWindowAnimations(R.style.DialogBottomAnim);  // 添加动画
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_off, container, false);
        rootView.setBackgroundResource(R.drawable.botton_yuan_bais);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        new Pagination(1, 10);

        tvBt = (TextView) view.findViewById(R.id.tv_bt);
        tvDiscount = (TextView) view.findViewById(R.id.tv_zhekou);
        tvH5 = (TextView) view.findViewById(R.id.tv_h5);
        tvIos = (TextView) view.findViewById(R.id.tv_ios);
        tvAndroid = (TextView) view.findViewById(R.id.tv_android);
        tvAll = (TextView) view.findViewById(R.id.tv_all);

        gridView = (GridView) view.findViewById(R.id.grid_view);
        tvReset = (TextView) view.findViewById(R.id.tv_chongzhi);
        tvConfirm = (TextView) view.findViewById(R.id.tv_queding);
        minInput = (EditText) view.findViewById(R.id.tv_zuidi);
        maxInput = (EditText) view.findViewById(R.id.tv_zuigao);

        adapter = new GameTopAdapter(getActivity());
        gridView.setAdapter(adapter);
        tvBt.setOnClickListener(this);
        tvDiscount.setOnClickListener(this);
        tvH5.setOnClickListener(this);
        tvIos.setOnClickListener(this);
        tvAndroid.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvAll.setOnClickListener(this);

        // The adapter reports one boolean per grid item; the loop reads the id from classifyList
        // at the same index and keeps the last true one, so if several are true the highest index
        // wins.
        adapter.setOnItemClickLitener((List<Boolean> list) -> {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i)) {
                    classifyId = classifyList.get(i).getGame_classify_id();
                }
            }
        });
        // Maps the preset type to a button index. Anything other than "1" to "3", including the
        // empty default, becomes -1, and the default branch then selects the first button with
        // gameType "1".
        int speciesIndex;
        switch (gameSpeciesType) {
            case "1":
                speciesIndex = 0;
                break;
            case "2":
                speciesIndex = 1;
                break;
            case "3":
                speciesIndex = 2;
                break;
            default:
                speciesIndex = -1;
                break;
        }
        switch (speciesIndex) {
            case 0:
                tvBt.setSelected(true);
                tvDiscount.setSelected(false);
                tvH5.setSelected(false);
                gameType = "1";
                break;
            case 1:
                tvBt.setSelected(false);
                tvDiscount.setSelected(true);
                tvH5.setSelected(false);
                gameType = "2";
                break;
            case 2:
                tvBt.setSelected(false);
                tvDiscount.setSelected(false);
                tvH5.setSelected(true);
                gameType = "3";
                break;
            default:
                tvBt.setSelected(true);
                tvDiscount.setSelected(false);
                tvH5.setSelected(false);
                gameType = "1";
                break;
        }
        if (!TextUtils.isEmpty(zuiDi)) {
            minInput.setText(zuiDi);
        }
        if (!TextUtils.isEmpty(zuiGao)) {
            maxInput.setText(zuiGao);
        }
        // Device preset: "2" selects iOS, "1" selects Android, and anything else (including "")
        // selects all, with deviceType "0".
        if ("2".equals(gameDeviceType)) {
            tvIos.setSelected(true);
            tvAndroid.setSelected(false);
            tvAll.setSelected(false);
            deviceType = "2";
        } else if ("1".equals(gameDeviceType)) {
            tvAndroid.setSelected(true);
            tvIos.setSelected(false);
            tvAll.setSelected(false);
            deviceType = "1";
        } else {
            tvAndroid.setSelected(false);
            tvIos.setSelected(false);
            tvAll.setSelected(true);
            deviceType = "0";
        }
        // The preset id becomes the current selection and is passed to loadData so the grid can
        // mark it.
        classifyId = game_classify_id;
        loadData(classifyId);

    }

    /**
     * 获取分类
     */
    private void loadData(String classifyId) {
       // The request is asynchronous and its results are appended to classifyList; a caller that
       // reloads must clear classifyList and the adapter first, as reset does.
       DataRequestUtil.getInstance(getActivity()).getClassifyGameList(new GametopCallBack() {
           @Override
           public void getCallBack(ClassifyInfo ref) {
               // When the response is null or has no groups, nothing is added and the grid stays
               // as it was.
               if (ref != null && ref.getGame_classify_list() != null && ref.getGame_classify_list().size() > 0) {
                   int size = ref.getGame_classify_list().size();
                   ClassifyInfo.GameClassifyListBean.SubClassifyListBean c = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                   c.setGame_classify_id("0");
                   c.setGame_classify_name(getString(R.string.gpall));
                   classifyList.add(c);
                   for (int i = 0; i < size; i++) {
                       // Each top-level group's sub_classify_list holds lists of entries, and only
                       // the first inner list of each group is appended.
                       List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> cnt = ref.getGame_classify_list().get(i).getSub_classify_list().get(0);
                       classifyList.addAll(cnt);
                   }
                   // Hands over the whole list plus the preset id so the adapter can mark the
                   // matching item.
                   adapter.addData(classifyList, classifyId);
               }
           }
       });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bt:
                tvBt.setSelected(true);
                tvDiscount.setSelected(false);
                tvH5.setSelected(false);
                gameType = "1";
                break;
            case R.id.tv_zhekou:
                tvBt.setSelected(false);
                tvDiscount.setSelected(true);
                tvH5.setSelected(false);
                gameType = "2";
                break;
            case R.id.tv_h5:
                tvBt.setSelected(false);
                tvDiscount.setSelected(false);
                tvH5.setSelected(true);
                gameType = "3";
                break;
            case R.id.tv_all:
                tvIos.setSelected(false);
                tvAndroid.setSelected(false);
                tvAll.setSelected(true);
                deviceType = "0";
                break;
            case R.id.tv_ios:
                tvIos.setSelected(true);
                tvAndroid.setSelected(false);
                tvAll.setSelected(false);
                deviceType = "2";
                break;
            case R.id.tv_android:
                tvIos.setSelected(false);
                tvAndroid.setSelected(true);
                tvAll.setSelected(false);
                deviceType = "1";
                break;
            case R.id.tv_queding:
                // Range rules: if only the maximum is given, the minimum becomes "0"; if only the
                // minimum is given, a toast is shown and the dialog stays open; if both are given
                // they are compared numerically; if neither is given, both are sent empty. For
                // example, min "50" and max "20" compare to 1, so the toast is shown and nothing
                // is sent.
                String strMin = minInput.getText().toString().trim();
                String strMax = maxInput.getText().toString().trim();
                if (TextUtils.isEmpty(strMin) && !TextUtils.isEmpty(strMax)) {
                    strMin = "0";
                }
                if (!TextUtils.isEmpty(strMin) && TextUtils.isEmpty(strMax)) {
                    Toast.makeText(getActivity(), getString(R.string.gyqsrzgjg), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(strMin) && !TextUtils.isEmpty(strMax)) {
                    // BigDecimal throws NumberFormatException on non-numeric text.
                    if (new BigDecimal(strMin).compareTo(new BigDecimal(strMax)) > 0) {
                        Toast.makeText(getActivity(), getString(R.string.gydgxx), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Hides the sheet through its behavior when one exists, before the result is
                // delivered.
                if (getBehavior() != null ){
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                // "0" is the added "all classifications" entry, which is sent as an empty id.
                if(classifyId.equals("0")){
                    classifyId="";
                }
                mCallback.getCallBack(gameType, deviceType, strMin, strMax, classifyId);
                break;
            // Reset: type goes back to the first button, device to Android, the range is emptied
            // and the classification cleared, then the grid is reloaded with nothing marked.
            case R.id.tv_chongzhi:
                tvBt.setSelected(false);
                tvDiscount.setSelected(false);
                tvH5.setSelected(false);
                tvIos.setSelected(false);
                tvAll.setSelected(false);

                tvBt.setSelected(true);
                tvAndroid.setSelected(true);
                minInput.setText("");
                maxInput.setText("");
                gameType="1";
                deviceType = "1";
                classifyId="";
                if(adapter!=null){
                    // Clears the old entries before reloading so the append in loadData does not
                    // duplicate them; an empty list has nothing to clear.
                    if(classifyList!=null&&classifyList.size()>0) {
                        adapter.clearData();
                        classifyList.clear();
                    }
                }
                loadData(classifyId);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the presets in the order maximum, minimum, classification id, type, device. Calls
     * made after the view is created do not change the buttons already shown.
     */
    public void setDjjType(String zuiGao, String zuiDi, String game_classify_id, String gameSpeciesType, String gameDeviceType) {
        this.zuiGao = zuiGao;
        this.zuiDi = zuiDi;
        this.game_classify_id = game_classify_id;
        this.gameSpeciesType = gameSpeciesType;
        this.gameDeviceType = gameDeviceType;
    }
}
