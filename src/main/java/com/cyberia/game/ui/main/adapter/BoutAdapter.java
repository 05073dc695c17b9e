/*
 * Shows a list of game entries, each row with a download, pause, resume, install or open button
 * tied to OkDownload tasks. Callers fill the list through the addData methods and must call
 * updateData before download state can show, because taskList is assigned only there. getView
 * matches each row to a task by comparing the task tag with the game id. It then hooks a
 * ListDownloadListener to the row's Holder, so progress callbacks redraw the button. The shared
 * type field makes later reloads, after a finish or a missing file, reuse the same task filter.
 */
package com.cyberia.game.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoutAdapter extends BaseAdapter {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Set only by addAllData; it is sent with the topic click analytics event under the key
     * "tetle".
     */
    String topicTitle;
    private List<HomeListBean.ListBeanX.DiycategorylistBean> modelList;
    /**
     * Download tasks that rows are matched against by tag; it is replaced in full on every
     * updateData call and is never assigned anywhere else.
     */
    private List<DownloadTask> taskList;
    /**
     * Filter last passed to updateData (0 all, 1 finished, 2 downloading), kept so that listener
     * and Holder callbacks can reload with the same filter.
     */
    private int type;
    /**
     * Gates the label text; with false, or an empty label, the label view is hidden.
     */
    boolean newRecommend = false;
    // 是否显示排行标识
    boolean rank = false;
    /**
     * Set only by the two-argument addData; the value 44 makes getView hide down_btn and show
     * rl_xiazai.
     */
    int displayMode = 0;

    public BoutAdapter(Context context, boolean isPost) {
        super(context);
        modelList = new ArrayList<>();
    }

    public BoutAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate pages; the display mode applies
     * to every row, old ones included.
     */
    public void addData(List<HomeListBean.ListBeanX.DiycategorylistBean> models, int displayMode) {
        modelList.addAll(models);
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }


    /**
     * Replaces the whole list: clearData empties both this list and the base adapter's data before
     * the new entries and title are stored.
     */
    public void addAllData(List<HomeListBean.ListBeanX.DiycategorylistBean> modelList2, String topicTitle) {
        clearData();
        this.topicTitle = topicTitle;
        modelList.addAll(modelList2);
        notifyDataSetChanged();
    }

    public void addData(List<HomeListBean.ListBeanX.DiycategorylistBean> models) {
        modelList.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // The base class keeps its own data, so its clear runs first; after that the local list is
        // emptied and the view is refreshed.
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }


    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are used, so recycled views are only handed back to rows of the same layout
        // and the Holder casts in getView stay valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Species 2 maps to type 1 (item_dis_game layout); every other species, including 3, maps
        // to type 0 (item_game).
        return modelList.get(position).getGame_species_type() == 2 ? 1 : 0;
    }

    @SuppressLint("LongLogTag")
    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        Holder holder = null;
        // One-element array so the click listener created below can both read and replace the task
        // found for this row, which a plain local could not do from inside the anonymous class.
        DownloadTask[] temp = {null};
        String tag = null;
        final HomeListBean.ListBeanX.DiycategorylistBean item = modelList.get(position);
        int game_species_type = item.getGame_species_type();
        // Views are inflated once per recycled slot and their child views are cached in a Holder
        // stored as the view tag; the layout choice mirrors getItemViewType.
        if (convertView == null) {
            holder = new Holder();
            if (game_species_type == 2) {
                convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_game, null);
            }
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.game_name.setText(item.getGame_name());

        String gameClassify = item.getGame_classify_type();

        if (StringUtil.isEmpty(item.getLabel()) || !newRecommend) {
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setText(item.getLabel());
            holder.label_text.setVisibility(View.GONE);
        }
        if ("direct".equals(item.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }
        if ("deduct".equals(item.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }
        // 此显示模式下隐藏下载按钮
        if (displayMode == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }
        // The row click is only wired when a listener was registered before the row was bound. It
        // logs an analytics event with the user profile held in Constants, then passes the game id
        // and name to the listener.
        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", "1");
                    map.put("game_classify_names", item.getGame_classify_type());
                    map.put("gameName", item.getGame_name());
                    map.put("tetle", topicTitle);
                    map.put("NandY", "N");
                    MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", map);
                    mOnItemClickListener.onItemClick(item.getGame_id(),item.getGame_name());
                }
            });
        }

        // Species 3 entries show only the classification; others append the Android package size,
        // for example "RPG · 120M".
        if (item.getGame_species_type() == 3) {
            holder.game_intro.setText(gameClassify);
        } else {
            holder.game_intro.setText(gameClassify + " · " + item.getGama_size().getAndroid_size());
        }
        String introduce = item.getIntroduction();
        // A non-empty introduction wins over the welfare chips; only one of the two views is shown
        // at a time.
        if (!StringUtil.isEmpty(introduce)) {
            holder.intro_text.setText(introduce);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            // A null description becomes "". Splitting on "+" gives one chip per part, so "a+b+c"
            // yields three chips colored ff5, ffa and 00a, with color_10 for a fourth part and
            // beyond.
            String welfare = item.getGame_desc() == null ? "" : item.getGame_desc();
            String[] args = welfare.split("\\+");
            if (args != null && args.length > 1) {
                // Old chips are removed first because the Holder may belong to a recycled row that
                // already holds chips.
                holder.welfare_parent.removeAllViews();
                for (int index = 0, length = args.length; index < length; index++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(1),
                            DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(args[index]);

                    switch (index) {
                        case 0:
                            textView.setTextColor(mContext
                                    .getResources()
                                    .getColor(R.color.color_ff5));
                            break;
                        case 1:
                            textView.setTextColor(mContext
                                    .getResources()
                                    .getColor(R.color.color_ffa));
                            break;
                        case 2:
                            textView.setTextColor(mContext
                                    .getResources()
                                    .getColor(R.color.color_00a));
                            break;
                        default:
                            textView.setTextColor(mContext
                                    .getResources()
                                    .getColor(R.color.color_10));
                            break;
                    }

                    holder.welfare_parent.addView(textView);
                }
            } else if (!StringUtil.isEmpty(welfare)) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setPadding(DisplayUtil.dip2px(5),
                        DisplayUtil.dip2px(3),
                        DisplayUtil.dip2px(5),
                        DisplayUtil.dip2px(3));
                textView.setLayoutParams(params);
                textView.setSingleLine(true);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(welfare);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                textView.getBackground().setAlpha(40);
                holder.welfare_parent.removeAllViews();
                holder.welfare_parent.addView(textView);
            }
        }

        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_image().getThumb(), R.color.white);

        // Species 3 entries are played in a web page, not downloaded. A logged-in user goes to
        // H5GameWebActivity with the Android URL and game id; otherwise the login screen opens.
        if(game_species_type==3){
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, item.getGama_url().getAndroid_url(), item.getGame_id(), 1);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }else {
            try {
                // Walks the task list for a task whose tag equals this game's id. On a match
                // temp[0] keeps it and the loop stops; on a miss temp[0] is cleared. After a miss,
                // tag holds the last task's tag, so the check below still fails.
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        temp[0] = taskList.get(i);
                        tag = createTag(temp[0]);
                        if (tag.equals(item.getGame_id())) {
                            temp[0] = taskList.get(i);
                            break;
                        } else {
                            temp[0] = null;
                        }
                    }
                } else {
                    tag = "";
                }

                // A matching task gets a fresh row listener bound to this Holder, and the Holder
                // records the same tag string. The listener's identity check then drops updates
                // once the Holder is rebound to another game.
                if (tag.equals(item.getGame_id())) {
                    temp[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(temp[0]);
                    holder.refresh(temp[0].progress);
                } else {
                    // No task for this game: the recycled Holder is reset to the plain download
                    // state so another game's progress is not shown.
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                    holder.setTag(null);
                    holder.setTask(null);
                }

                final Holder h = holder;

                h.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        // At most three downloads may run at once; the limit only stops new games,
                        // since an existing record for this id (progress2 not null) is always
                        // allowed through.
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        Progress progress2 = DownloadManager.getInstance().get(item.getGame_id());
                        if (progress2 == null && downloading.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("gameName", item.getGame_name());
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(item.getGame_species_type()));
                            map.put("game_classify_names", item.getGame_classify_type());
                            MobclickAgent.onEventObject(mContext, "GameListDownload", map);

                            // The task is created lazily on the first click, with the game id as
                            // its tag. That is what later lets getView match it against
                            // item.getGame_id(). Name and thumbnail go into the extras, and the
                            // record is saved before it is started.
                            if (temp[0] == null) {
                                PostRequest<File> request = OkGo.<File>post(item.getGama_url().getAndroid_url())
                                        .headers("1", "1").params("1", "1");
                                h.setTag(item.getGame_id());
                                temp[0] = OkDownload.request(item.getGame_id(), request)
                                        .extra1(item.getGame_name())
                                        .extra2(item.getGame_image().getThumb())
                                        .save()
                                        .fileName(toApkFileName(item.getGame_name()))
                                        .register(new ListDownloadListener(item.getGame_id(), h))
                                        .register(new LogDownloadListener());
                                h.setTask(temp[0]);
                            }

                            // The button toggles on the current status. NONE, PAUSE and ERROR
                            // start the task, and LOADING pauses it. WAITING matches no case, so
                            // only the label is refreshed.
                            switch (temp[0].progress.status) {
                                case Progress.NONE:
                                case Progress.PAUSE:
                                case Progress.ERROR:
                                    temp[0].start();
                                    break;
                                case Progress.LOADING:
                                    temp[0].pause();
                                    break;
                                case Progress.FINISH:
                                    // For a finished task, an installed app is launched. A
                                    // downloaded file that still exists is installed. Otherwise
                                    // the download is started again.
                                    if (ApkUtils.isAvailable(mContext, new File(temp[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, temp[0].progress.filePath), temp[0].progress.filePath);
                                    } else {
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + temp[0].progress.fileName)) {
                                            File file = new File(temp[0].progress.filePath);
                                            ApkUtils.installApk(mContext, file);
                                        } else {
                                            temp[0].start();
                                        }
                                    }
                                    break;
                            }

                            // Redraws the button at once from the status just changed, without
                            // waiting for the next listener callback.
                            h.refresh(temp[0].progress);
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
        // Only the first 50 rows get a rank tag, and numbering starts at 4: position 0 shows
        // "NO.4" and position 49 shows "NO.53". The grey span runs from index 2, the dot, to the
        // end, so "NO" keeps the view's own color.
        if (rank && position < 50) {
            String strRank = "NO." + (position + 4);
            SpannableString spanString = new SpannableString(strRank);
            spanString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#676767")), 2,
                    spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(spanString);
        } else {
            holder.rank_tag_text.setVisibility(View.GONE);
        }

        // Species 1 never shows a tag. Species 2 and 3 show the discount times ten when it is not
        // 1, e.g. 0.8 gives "8" plus the suffix. Species 2 uses the literal "折" and species 3 uses
        // a string resource.
        switch (game_species_type) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:// 显示折扣
                if (item.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + item.getDiscount() * 10) + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:// 显示优惠
                if (item.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + item.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
            default:
                break;
        }
        return convertView;
    }

    @Override
    public void removeItem(int i) {
        // The base class removes its entry first, then the local list drops the same index; both
        // must hold the same order for the indices to line up.
        super.removeItem(i);
        modelList.remove(i);
        notifyDataSetChanged();
    }

    /**
     * 下载信息的listener
     */
    private class ListDownloadListener extends DownloadListener {

        /**
         * The Holder this listener draws into; Holders are recycled, so the tag check in
         * onProgress decides whether it still belongs to this download.
         */
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Compares by reference: the Holder must hold the exact String instance this listener
            // was built with. Both registration paths in getView pass the same reference to the
            // Holder and the listener.
            if (tag == holder.getTag()) holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The task list is reloaded with the last filter before installation, so a
            // finished-only or downloading-only list reflects the new status.
            updateData(type);
            ApkUtils.installApk(mContext, file);

        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * 下载信息刷新
     */
    public void updateData(int type) {
        // Any value other than 0, 1 or 2 leaves taskList as it was but still refreshes the view;
        // the three values match TYPE_ALL, TYPE_FINISH and TYPE_ING.
        this.type = type;
        if (type == 0) taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == 1) taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == 2) taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }

    /**
     * 下载信息的holder
     */
    class Holder {
        private TextView tv_ssc;
        private TextView tv_djj;
        private TextView game_name;
        private TextView label_text;
        private TextView rank_tag_text;

        private ImageView game_icon;

        private View divider_view;

        private TextView game_intro;

        private TextView game_comment_num;

        private ProgressBar load_progress;

        private TextView down_text;

        // 福利父布局
        private LinearLayout welfare_parent;
        // 评论 父布局
        private LinearLayout game_comment_num_parent;
        // 公告
        private LinearLayout banner_view;
        private TextView banner_game_content;
        // 公告用
        private ImageView banner_game_icon;
        // 折扣标签
        private TextView dis_tag;
        // 游戏介绍
        private TextView intro_text;

        private RelativeLayout rl_xiazai;

        // 样式里的下载按钮
        private RelativeLayout down_btn;

        private LinearLayout game_top_parent;

        // 开服列表
        private MyGridView kfGridView;

        private ProgressBar down_progress;
        /**
         * Game id of the task currently shown in this row, or null when no task matches;
         * ListDownloadListener reads it to filter updates.
         */
        private String tag;

        /**
         * Task bound to this row, used by refresh to remove a finished task whose file is gone.
         */
        private DownloadTask task;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void refresh(Progress progress) {
            // WAITING shows a waiting label, ERROR and PAUSE both offer resume, and LOADING offers
            // pause.
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.FINISH:
                    // A finished download shows "open" when the app is installed and "install"
                    // when the file is still in the install folder. With neither, it falls back to
                    // "download" and removes the task with its file, then reloads the list so the
                    // row is redrawn without it.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            //不存在就删除任务
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
            }
            // Fraction is 0 to 1 and is scaled to a 10000 range for finer steps; 0.4567 becomes
            // 4567.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

        /**
         * Looks up every child view once per inflated row; both row layouts are read with the same
         * ids.
         */
        void findViews(View convertView) {
            tv_ssc = (TextView) convertView.findViewById(R.id.tv_ssc);
            tv_djj = (TextView) convertView.findViewById(R.id.tv_djj);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            label_text = (TextView) convertView.findViewById(R.id.label_text);
            rank_tag_text = (TextView) convertView.findViewById(R.id.rank_tag_text);
            divider_view = convertView.findViewById(R.id.divider_view);
            game_intro = (TextView) convertView
                    .findViewById(R.id.game_intro);
            game_comment_num = (TextView) convertView
                    .findViewById(R.id.game_comment_num);

            down_text = (TextView) convertView.findViewById(R.id.down_text);

            game_icon = (ImageView) convertView
                    .findViewById(R.id.game_icon);

            welfare_parent = (LinearLayout) convertView
                    .findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) convertView
                    .findViewById(R.id.game_comment_num_parent);

            banner_view = (LinearLayout) convertView
                    .findViewById(R.id.banner_view);

            banner_game_content = (TextView) convertView
                    .findViewById(R.id.banner_game_content);

            banner_game_icon = (ImageView) convertView
                    .findViewById(R.id.banner_game_icon);

            dis_tag = (TextView) convertView
                    .findViewById(R.id.dis_tag);

            intro_text = (TextView) convertView
                    .findViewById(R.id.intro_text);

            game_top_parent = (LinearLayout) convertView
                    .findViewById(R.id.game_top_parent);

            kfGridView = (MyGridView) convertView.findViewById(R.id.kaifu_grid);

            down_btn = (RelativeLayout) convertView.findViewById(R.id.down_btn);

            rl_xiazai = (RelativeLayout) convertView.findViewById(R.id.rl_xiazai);

            down_progress = (ProgressBar) convertView.findViewById(R.id.down_progress);

            load_progress = (ProgressBar) convertView.findViewById(R.id.load_progress);

        }

    }

    /**
     * 设置是否显示标签
     */
    public void setNewRecommend(boolean flag) {
        // The label appears only when this is true and the entry has a non-empty label.
        newRecommend = flag;
    }


    /**
     * 创建任务标签
     */

    private String createTag(DownloadTask task) {

        // The tag set in OkDownload.request, which getView uses as the game id when matching rows
        // to tasks.
        return task.progress.tag;

    }

    /**
     * 生成下载文件名（去除路径分隔符）
     */
    private static String toApkFileName(String gameName) {
        // Replaces both path separators, so "a/b" becomes "a_b.apk". A null name becomes
        // "null.apk" through String.valueOf.
        String name = String.valueOf(gameName).replace('/', '_').replace('\\', '_');
        // A name of "." or ".." would point at the current or parent folder, so it becomes "_" or
        // "__" before the suffix is added.
        if (name.equals(".") || name.equals("..")) {
            name = name.replace('.', '_');
        }
        return name + ".apk";
    }

    /**
     * 取消全部监听
     */
    public void unRegister() {
        // Every task in OkDownload's map drops the listeners registered under its own tag, which
        // includes the row listeners created in getView.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }


    /**
     * 设置是否显示排行标志
     */
    public void setRank(boolean rank) {
        // Turns on the "NO.n" tag for the first 50 rows; it takes effect on the next redraw.
        this.rank = rank;
    }

    /**
     * 点击事件的监听器接口
     */
    public interface setOnItemClickListener {
        /**
         * Receives the game id and name of the clicked row, after the click analytics event has
         * been sent.
         */
        void onItemClick(String id,String name);
    }

    /**
     *  声明监听
     */
    private setOnItemClickListener mOnItemClickListener = null;

    /**
     * 注册监听
     */
    public void setOnItemClickLitener (setOnItemClickListener listener){
        // Must be set before rows are bound, since getView only attaches the row click handler
        // when a listener is already present.
        this.mOnItemClickListener = listener;
    }
}
